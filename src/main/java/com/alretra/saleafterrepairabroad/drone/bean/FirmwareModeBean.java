/*
 * Holds a firmware mode key together with an optional FirmwareRemoteBean; the key is set at
 * construction but can be replaced later, while remoteBean stays null until setRemoteBean is
 * called.
 */
package com.alretra.saleafterrepairabroad.drone.bean;

public class FirmwareModeBean {
    private FirmwareRemoteBean remoteBean;
    private String key;

    public FirmwareModeBean(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public FirmwareRemoteBean getRemoteBean() {
        return remoteBean;
    }

    public void setRemoteBean(FirmwareRemoteBean remoteBean) {
        this.remoteBean = remoteBean;
    }

    @Override
    public String toString() {
        return "FirmwareModeBean{" +
                "remoteBean=" + remoteBean +
                ", key='" + key + '\'' +
                '}';
    }
}
