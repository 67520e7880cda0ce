/*
 * Declares an empty class with no members, state or behavior.
 */
package com.alretra.saleafterrepairabroad.drone.equipmentManage.bean

class DeviceBus
