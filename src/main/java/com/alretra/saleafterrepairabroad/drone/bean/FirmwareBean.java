package com.alretra.saleafterrepairabroad.drone.bean;

import java.io.Serializable;

/**
 * One firmware of a component: its version (also the folder its files lie in), file name,
 * component (softwareName), product mode and device type (1: remote side, protocol V1).
 */
public class FirmwareBean implements Serializable {
    private String version;
    private String name;
    private String softwareName;
    private String modeName;
    private int devType;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSoftwareName() {
        return softwareName;
    }

    public void setSoftwareName(String softwareName) {
        this.softwareName = softwareName;
    }

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }
}
