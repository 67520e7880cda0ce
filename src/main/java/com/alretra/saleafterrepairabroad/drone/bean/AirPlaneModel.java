/*
 * Holds AirBean records in the public list Table, null until assigned.
 */
package com.alretra.saleafterrepairabroad.drone.bean;

import java.util.List;

public class AirPlaneModel {
    public List<AirBean> Table;
}
