/*
 * Groups firmware entries into seven named lists plus a currentFirmwareBean list, alongside a key
 * and an integer device type. Every list field starts as its own empty ArrayList, so a getter
 * returns null only after a setter has stored null. Getters hand out the stored list itself and
 * setters keep the caller's reference, so changes made through either side show up in the bean.
 */
package com.alretra.saleafterrepairabroad.drone.bean;

import java.util.ArrayList;
import java.util.List;

public class FirmwareRemoteBean {
    /**
     * The raw new ArrayList() is accepted here through an unchecked conversion to
     * List<FirmwareBean>. Each field and each instance gets a fresh list, so beans never share
     * element storage by default.
     */
    private List<FirmwareBean> RemoteStick = new ArrayList();
    private List<FirmwareBean> RemoteWifi = new ArrayList();
    private List<FirmwareBean> PlaneRepeater = new ArrayList();
    private List<FirmwareBean> PlaneGimbal = new ArrayList();
    private List<FirmwareBean> TOFNo1 = new ArrayList();
    private List<FirmwareBean> PlaneVideo = new ArrayList();
    private List<FirmwareBean> PlaneFlyControl = new ArrayList();
    private List<FirmwareBean> currentFirmwareBean = new ArrayList();
    private String key;
    private int devType;

    /**
     * Leaves key null and devType 0, but the list initializers still run.
     */
    public FirmwareRemoteBean() {
    }

    public FirmwareRemoteBean(String key) {
        this.key = key;
    }


    public List<FirmwareBean> getRemoteStick() {
        return RemoteStick;
    }

    public void setRemoteStick(List<FirmwareBean> remoteStick) {
        RemoteStick = remoteStick;
    }

    public List<FirmwareBean> getRemoteWifi() {
        return RemoteWifi;
    }

    public void setRemoteWifi(List<FirmwareBean> remoteWifi) {
        RemoteWifi = remoteWifi;
    }

    public List<FirmwareBean> getPlaneRepeater() {
        return PlaneRepeater;
    }

    public void setPlaneRepeater(List<FirmwareBean> planeRepeater) {
        PlaneRepeater = planeRepeater;
    }

    public List<FirmwareBean> getPlaneGimbal() {
        return PlaneGimbal;
    }

    public void setPlaneGimbal(List<FirmwareBean> planeGimbal) {
        PlaneGimbal = planeGimbal;
    }

    public List<FirmwareBean> getTOFNo1() {
        return TOFNo1;
    }

    public void setTOFNo1(List<FirmwareBean> TOFNo1) {
        this.TOFNo1 = TOFNo1;
    }

    public List<FirmwareBean> getPlaneVideo() {
        return PlaneVideo;
    }

    public void setPlaneVideo(List<FirmwareBean> planeVideo) {
        PlaneVideo = planeVideo;
    }

    public List<FirmwareBean> getPlaneFlyControl() {
        return PlaneFlyControl;
    }

    public void setPlaneFlyControl(List<FirmwareBean> planeFlyControl) {
        PlaneFlyControl = planeFlyControl;
    }

    /**
     * Nothing in this class fills this list from the seven named lists, so callers must set or
     * populate it themselves.
     */
    public List<FirmwareBean> getCurrentFirmwareBean() {
        return currentFirmwareBean;
    }

    public void setCurrentFirmwareBean(List<FirmwareBean> currentFirmwareBean) {
        this.currentFirmwareBean = currentFirmwareBean;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getDevType() {
        return devType;
    }

    /**
     * Stored as given with no range check. 0 is also the value when it was never set, so an unset
     * type cannot be told apart from an explicit 0.
     */
    public void setDevType(int devType) {
        this.devType = devType;
    }

    @Override
    public String toString() {
        // Each list prints through its own toString, which relies on each element's toString. A
        // list set to null prints as "null".
        return "FirmwareRemoteBean{" +
                "RemoteStick=" + RemoteStick +
                ", RemoteWifi=" + RemoteWifi +
                ", PlaneRepeater=" + PlaneRepeater +
                ", PlaneGimbal=" + PlaneGimbal +
                ", TOFNo1=" + TOFNo1 +
                ", PlaneVideo=" + PlaneVideo +
                ", PlaneFlyControl=" + PlaneFlyControl +
                ", currentFirmwareBean=" + currentFirmwareBean +
                ", key='" + key + '\'' +
                ", devType=" + devType +
                '}';
    }
}
