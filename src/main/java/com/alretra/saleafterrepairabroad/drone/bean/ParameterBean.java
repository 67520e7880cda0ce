package com.alretra.saleafterrepairabroad.drone.bean;

/**
 * One entry of a picker list: the name shown.
 */
public class ParameterBean {
    private String name;

    public ParameterBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
