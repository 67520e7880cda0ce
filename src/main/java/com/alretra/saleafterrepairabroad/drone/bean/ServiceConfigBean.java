/*
 * Pairs a status string with a ConfigData config; both start null and change only through the
 * setters.
 */
package com.alretra.saleafterrepairabroad.drone.bean;

public class ServiceConfigBean {
    String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ConfigData getConfig() {
        return config;
    }

    public void setConfig(ConfigData config) {
        this.config = config;
    }

    /**
     * Declared after its accessors but initialized like any other field, so it stays null until
     * setConfig is called.
     */
    ConfigData config;

    @Override
    public String toString() {
        return "ServiceConfigBean{" +
                "status='" + status + '\'' +
                ", config=" + config +
                '}';
    }
}
