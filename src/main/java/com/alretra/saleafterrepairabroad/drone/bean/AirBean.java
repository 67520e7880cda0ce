/*
 * Plain mutable holder for one project record: ten String fields, each with a getter and setter
 * that store and return the value unchanged. Date-like fields such as ProjSetUpDt and CreateDt are
 * kept as text with no parsing or checking, so their format is whatever the setter was given.
 * Every field is null until set, and AirPlaneModel groups these records in its Table list.
 */
package com.alretra.saleafterrepairabroad.drone.bean;

public class AirBean {

    private String ProjSN;

    public String getProjName() {
        return ProjName;
    }

    public void setProjName(String projName) {
        ProjName = projName;
    }

    private String ProjName;
    private String ProjDesc;

    public String getProjSetUpDt() {
        return ProjSetUpDt;
    }

    public void setProjSetUpDt(String projSetUpDt) {
        ProjSetUpDt = projSetUpDt;
    }

    private String State;
    private String CreateDt;
    private String ProductionDt;
    private String ProjSetUpDt;
    private String CreateOr;
    private String ProjManager;
    private String ProjAlias;

    /**
     * The accessor pair keeps the field's lowercase-h spelling, giving gethID and sethID rather
     * than getHID.
     */
    public String gethID() {
        return hID;
    }

    public void sethID(String hID) {
        this.hID = hID;
    }

    private String hID;


    public String getProductionDt() {
        return ProductionDt;
    }

    public void setProductionDt(String productionDt) {
        ProductionDt = productionDt;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getCreateOr() {
        return CreateOr;
    }

    public void setCreateOr(String createOr) {
        CreateOr = createOr;
    }

    public String getCreateDt() {
        return CreateDt;
    }

    public void setCreateDt(String createDt) {
        CreateDt = createDt;
    }


    public String getProjManager() {
        return ProjManager;
    }

    public void setProjManager(String projManager) {
        ProjManager = projManager;
    }

    public String getProjAlias() {
        return ProjAlias;
    }

    public void setProjAlias(String projAlias) {
        ProjAlias = projAlias;
    }

    public String getProjSN() {
        return ProjSN;
    }

    public void setProjSN(String projSN) {
        ProjSN = projSN;
    }

    public String getProjDesc() {
        return ProjDesc;
    }

    public void setProjDesc(String projDesc) {
        ProjDesc = projDesc;
    }
}
