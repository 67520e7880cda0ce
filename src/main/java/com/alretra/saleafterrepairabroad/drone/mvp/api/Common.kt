/*
 * Holds three fixed base URLs in the companion object, so code reads them as Common.repairUrl and
 * so on without an instance.
 */
package com.alretra.saleafterrepairabroad.drone.mvp.api

class Common{

    companion object {
        val repairUrl = "https://server2016.vendor.example/hub/hsRepairReqAn/"

        val changeUrl = "https://server2016.vendor.example/hub/hsRetGoodsAn/"


        val wuyouchangeUrl = "https://server2016.vendor.example/hub/hsFreeReplFindAn/"


    }

}
