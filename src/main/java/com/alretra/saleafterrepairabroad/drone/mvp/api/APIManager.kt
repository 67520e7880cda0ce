/*
 * Keeps one lazily created APIManager per process and builds the Retrofit APIService from it.
 * Callers get the instance first, then request the service. The service is null if its creation
 * throws.
 */
package com.alretra.saleafterrepairabroad.drone.mvp.api

import com.briverel.hubsanlib.basemvp.network.HttpUtil

class APIManager private constructor() : HttpUtil() {


    fun getAPIService(): APIService? {
        try {
            // create() turns the APIService interface into a working proxy from the Retrofit
            // instance inherited from HttpUtil; any exception is printed and ends in the null
            // return below.
            return getEquipmentRetrofitInstance().create<APIService>(APIService::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    companion object {

        @Volatile
        private var instance: APIManager? = null

        fun getInstance(): APIManager? {
            if (instance == null) {
                synchronized(APIManager::class.java) {
                    if (instance == null) {
                        instance = APIManager()
                    }
                }
            }
            return instance
        }
    }

}
