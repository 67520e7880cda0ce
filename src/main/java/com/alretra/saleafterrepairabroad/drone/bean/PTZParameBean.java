/*
 * Carries six groups of tuning values, named yaw, pitch, roll, outer, inner and middle, each with
 * P, I, D and Limit entries, all kept as strings. The all-arguments constructor is the only way to
 * build one, and each value can then be read or replaced on its own. No value is parsed or checked
 * here, so null, empty or non-numeric text is stored and printed as is.
 */
package com.alretra.saleafterrepairabroad.drone.bean;

public class PTZParameBean {
    /**
     * Each group of four fields follows the same P, I, D, Limit order that the constructor
     * parameters and toString use.
     */
    private String yawP;
    private String yawI;
    private String yawD;
    private String yawLimit;
    private String pitchP;
    private String pitchI;
    private String pitchD;
    private String pitchLimit;
    private String rollP;
    private String rollI;
    private String rollD;
    private String rollLimit;
    /**
     * The outer, inner and middle groups repeat the pattern of the first three groups but are
     * stored independently, so setting one field never touches another.
     */
    private String outerP;
    private String outerI;
    private String outerD;
    private String outerLimit;
    private String innerP;
    private String innerI;
    private String innerD;
    private String innerLimit;
    private String middleP;
    private String middleI;
    private String middleD;
    private String middleLimit;

    /**
     * All 24 parameters are Strings in the order yaw, pitch, roll, outer, inner, middle, each as
     * P, I, D, Limit. Swapping two arguments therefore still compiles and silently stores values
     * under the wrong names. For example, the ninth argument lands in rollP.
     */
    public PTZParameBean(String yawP, String yawI, String yawD, String yawLimit, String pitchP, String pitchI, String pitchD, String pitchLimit, String rollP, String rollI, String rollD, String rollLimit, String outerP, String outerI, String outerD, String outerLimit, String innerP, String innerI, String innerD, String innerLimit, String middleP, String middleI, String middleD, String middleLimit) {
        // Only references are assigned. Because Strings are immutable, the caller cannot change
        // the stored values through its own arguments afterward.
        this.yawP = yawP;
        this.yawI = yawI;
        this.yawD = yawD;
        this.yawLimit = yawLimit;
        this.pitchP = pitchP;
        this.pitchI = pitchI;
        this.pitchD = pitchD;
        this.pitchLimit = pitchLimit;
        this.rollP = rollP;
        this.rollI = rollI;
        this.rollD = rollD;
        this.rollLimit = rollLimit;
        this.outerP = outerP;
        this.outerI = outerI;
        this.outerD = outerD;
        this.outerLimit = outerLimit;
        this.innerP = innerP;
        this.innerI = innerI;
        this.innerD = innerD;
        this.innerLimit = innerLimit;
        this.middleP = middleP;
        this.middleI = middleI;
        this.middleD = middleD;
        this.middleLimit = middleLimit;
    }

    /**
     * Getters return the stored text unchanged, so callers that need numbers must parse it and
     * handle null or malformed values themselves.
     */
    public String getYawP() {
        return yawP;
    }

    /**
     * Setters accept any String, including null, and replace only the one field named.
     */
    public void setYawP(String yawP) {
        this.yawP = yawP;
    }

    public String getYawI() {
        return yawI;
    }

    public void setYawI(String yawI) {
        this.yawI = yawI;
    }

    public String getYawD() {
        return yawD;
    }

    public void setYawD(String yawD) {
        this.yawD = yawD;
    }

    public String getYawLimit() {
        return yawLimit;
    }

    public void setYawLimit(String yawLimit) {
        this.yawLimit = yawLimit;
    }

    public String getPitchP() {
        return pitchP;
    }

    public void setPitchP(String pitchP) {
        this.pitchP = pitchP;
    }

    public String getPitchI() {
        return pitchI;
    }

    public void setPitchI(String pitchI) {
        this.pitchI = pitchI;
    }

    public String getPitchD() {
        return pitchD;
    }

    public void setPitchD(String pitchD) {
        this.pitchD = pitchD;
    }

    public String getPitchLimit() {
        return pitchLimit;
    }

    public void setPitchLimit(String pitchLimit) {
        this.pitchLimit = pitchLimit;
    }

    public String getRollP() {
        return rollP;
    }

    public void setRollP(String rollP) {
        this.rollP = rollP;
    }

    public String getRollI() {
        return rollI;
    }

    public void setRollI(String rollI) {
        this.rollI = rollI;
    }

    public String getRollD() {
        return rollD;
    }

    public void setRollD(String rollD) {
        this.rollD = rollD;
    }

    public String getRollLimit() {
        return rollLimit;
    }

    public void setRollLimit(String rollLimit) {
        this.rollLimit = rollLimit;
    }

    public String getOuterP() {
        return outerP;
    }

    public void setOuterP(String outerP) {
        this.outerP = outerP;
    }

    public String getOuterI() {
        return outerI;
    }

    public void setOuterI(String outerI) {
        this.outerI = outerI;
    }

    public String getOuterD() {
        return outerD;
    }

    public void setOuterD(String outerD) {
        this.outerD = outerD;
    }

    public String getOuterLimit() {
        return outerLimit;
    }

    public void setOuterLimit(String outerLimit) {
        this.outerLimit = outerLimit;
    }

    public String getInnerP() {
        return innerP;
    }

    public void setInnerP(String innerP) {
        this.innerP = innerP;
    }

    public String getInnerI() {
        return innerI;
    }

    public void setInnerI(String innerI) {
        this.innerI = innerI;
    }

    public String getInnerD() {
        return innerD;
    }

    public void setInnerD(String innerD) {
        this.innerD = innerD;
    }

    public String getInnerLimit() {
        return innerLimit;
    }

    public void setInnerLimit(String innerLimit) {
        this.innerLimit = innerLimit;
    }

    public String getMiddleP() {
        return middleP;
    }

    public void setMiddleP(String middleP) {
        this.middleP = middleP;
    }

    public String getMiddleI() {
        return middleI;
    }

    public void setMiddleI(String middleI) {
        this.middleI = middleI;
    }

    public String getMiddleD() {
        return middleD;
    }

    public void setMiddleD(String middleD) {
        this.middleD = middleD;
    }

    public String getMiddleLimit() {
        return middleLimit;
    }

    public void setMiddleLimit(String middleLimit) {
        this.middleLimit = middleLimit;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, so an empty value shows as '' and a null one as
        // 'null' in logged output.
        return "PTZParameBean{" +
                "yawP='" + yawP + '\'' +
                ", yawI='" + yawI + '\'' +
                ", yawD='" + yawD + '\'' +
                ", yawLimit='" + yawLimit + '\'' +
                ", pitchP='" + pitchP + '\'' +
                ", pitchI='" + pitchI + '\'' +
                ", pitchD='" + pitchD + '\'' +
                ", pitchLimit='" + pitchLimit + '\'' +
                ", rollP='" + rollP + '\'' +
                ", rollI='" + rollI + '\'' +
                ", rollD='" + rollD + '\'' +
                ", rollLimit='" + rollLimit + '\'' +
                ", outerP='" + outerP + '\'' +
                ", outerI='" + outerI + '\'' +
                ", outerD='" + outerD + '\'' +
                ", outerLimit='" + outerLimit + '\'' +
                ", innerP='" + innerP + '\'' +
                ", innerI='" + innerI + '\'' +
                ", innerD='" + innerD + '\'' +
                ", innerLimit='" + innerLimit + '\'' +
                ", middleP='" + middleP + '\'' +
                ", middleI='" + middleI + '\'' +
                ", middleD='" + middleD + '\'' +
                ", middleLimit='" + middleLimit + '\'' +
                '}';
    }
}
