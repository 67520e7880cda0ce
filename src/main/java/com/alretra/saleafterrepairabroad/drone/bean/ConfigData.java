/*
 * Holds a flat set of configuration strings: message text in _cn and _en variants, forced-version
 * values split into x1 and x2 for andriod and ios, test ids, an h117m-prefixed group and a few
 * switches. Every field is a String with no parsing, so version numbers and switches stay text,
 * and any comparison is left to the caller. Fields have no access modifier, so classes in the same
 * package can read and write them without the accessors. toString prints every field but one.
 */
package com.alretra.saleafterrepairabroad.drone.bean;

public class ConfigData {

    /**
     * Every field is null until assigned, and toString then shows it as the text null inside the
     * quotes, for example zprofcvermsg_cn='null'.
     */
    String zprofcvermsg_cn;

    String zprofcvermsg_en;

    /**
     * test_mode_key is returned exactly as stored; nothing in this class compares against it.
     */
    String test_mode_key;

    String iosforceupdate_x1;

    String iosforceupdate_x2;

    String zinofcforcever;

    String zprofcforcever;

    /**
     * flyzone_set is a String, so whatever the setting encodes arrives as text and must be
     * converted where it is used.
     */
    String flyzone_set;

    public String getApperr_autoup() {
        return apperr_autoup;
    }

    public void setApperr_autoup(String apperr_autoup) {
        this.apperr_autoup = apperr_autoup;
    }

    String zinofcvermsg_cn;

    String zinofcvermsg_en;

    /**
     * The x1 and x2 values for andriod and ios are stored separately; setting one never affects
     * its partner.
     */
    String andriodforcever_x1;

    String andriodforcever_x2;

    String factorytestid;

    String oqctestid;

    public String getH117m_latestver() {
        return h117m_latestver;
    }

    public void setH117m_latestver(String h117m_latestver) {
        this.h117m_latestver = h117m_latestver;
    }

    public String getH117m_latestverdes_cn() {
        return h117m_latestverdes_cn;
    }

    public void setH117m_latestverdes_cn(String h117m_latestverdes_cn) {
        this.h117m_latestverdes_cn = h117m_latestverdes_cn;
    }

    public String getH117m_latestverdes_en() {
        return h117m_latestverdes_en;
    }

    public void setH117m_latestverdes_en(String h117m_latestverdes_en) {
        this.h117m_latestverdes_en = h117m_latestverdes_en;
    }

    public String getH117m_forbidver() {
        return h117m_forbidver;
    }

    public void setH117m_forbidver(String h117m_forbidver) {
        this.h117m_forbidver = h117m_forbidver;
    }

    public String getH117m_fcforcever() {
        return h117m_fcforcever;
    }

    public void setH117m_fcforcever(String h117m_fcforcever) {
        this.h117m_fcforcever = h117m_fcforcever;
    }

    public String getH117m_fcvermsg_cn() {
        return h117m_fcvermsg_cn;
    }

    public void setH117m_fcvermsg_cn(String h117m_fcvermsg_cn) {
        this.h117m_fcvermsg_cn = h117m_fcvermsg_cn;
    }

    public String getH117m_fcvermsg_en() {
        return h117m_fcvermsg_en;
    }

    public void setH117m_fcvermsg_en(String h117m_fcvermsg_en) {
        this.h117m_fcvermsg_en = h117m_fcvermsg_en;
    }

    /**
     * The seven h117m fields each have a plain getter and setter, and all of them appear in
     * toString.
     */
    String h117m_latestver;
    String h117m_latestverdes_cn;
    String h117m_latestverdes_en;

    String h117m_forbidver;
    String h117m_fcforcever;
    String h117m_fcvermsg_cn;
    String h117m_fcvermsg_en;

    String apperr_autoup;

    /**
     * factorytestid and oqctestid are independent strings with plain accessors; nothing here
     * checks either of them against a device.
     */
    public String getFactorytestid() {
        return factorytestid;
    }

    public void setFactorytestid(String factorytestid) {
        this.factorytestid = factorytestid;
    }

    public String getOqctestid() {
        return oqctestid;
    }

    public void setOqctestid(String oqctestid) {
        this.oqctestid = oqctestid;
    }

    public String getAndriodforcever_x1() {
        return andriodforcever_x1;
    }

    public void setAndriodforcever_x1(String andriodforcever_x1) {
        this.andriodforcever_x1 = andriodforcever_x1;
    }

    public String getAndriodforcever_x2() {
        return andriodforcever_x2;
    }

    public void setAndriodforcever_x2(String andriodforcever_x2) {
        this.andriodforcever_x2 = andriodforcever_x2;
    }

    public String getZprofcvermsg_cn() {
        return zprofcvermsg_cn;
    }

    public void setZprofcvermsg_cn(String zprofcvermsg_cn) {
        this.zprofcvermsg_cn = zprofcvermsg_cn;
    }

    public String getZprofcvermsg_en() {
        return zprofcvermsg_en;
    }

    public void setZprofcvermsg_en(String zprofcvermsg_en) {
        this.zprofcvermsg_en = zprofcvermsg_en;
    }

    public String getTest_mode_key() {
        return test_mode_key;
    }

    public void setTest_mode_key(String test_mode_key) {
        this.test_mode_key = test_mode_key;
    }

    /**
     * showFlyLog is a String rather than a boolean, so any flag it carries stays text; toString
     * prints it last, before the closing brace.
     */
    public String getShowFlyLog() {
        return showFlyLog;
    }

    public void setShowFlyLog(String showFlyLog) {
        this.showFlyLog = showFlyLog;
    }

    public String getIosforceupdate_x1() {
        return iosforceupdate_x1;
    }

    public void setIosforceupdate_x1(String iosforceupdate_x1) {
        this.iosforceupdate_x1 = iosforceupdate_x1;
    }

    public String getIosforceupdate_x2() {
        return iosforceupdate_x2;
    }

    public void setIosforceupdate_x2(String iosforceupdate_x2) {
        this.iosforceupdate_x2 = iosforceupdate_x2;
    }

    public String getZinofcforcever() {
        return zinofcforcever;
    }

    public void setZinofcforcever(String zinofcforcever) {
        this.zinofcforcever = zinofcforcever;
    }

    public String getZprofcforcever() {
        return zprofcforcever;
    }

    public void setZprofcforcever(String zprofcforcever) {
        this.zprofcforcever = zprofcforcever;
    }

    public String getFlyzone_set() {
        return flyzone_set;
    }

    public void setFlyzone_set(String flyzone_set) {
        this.flyzone_set = flyzone_set;
    }

    public String getZinofcvermsg_cn() {
        return zinofcvermsg_cn;
    }

    public void setZinofcvermsg_cn(String zinofcvermsg_cn) {
        this.zinofcvermsg_cn = zinofcvermsg_cn;
    }

    public String getZinofcvermsg_en() {
        return zinofcvermsg_en;
    }

    public void setZinofcvermsg_en(String zinofcvermsg_en) {
        this.zinofcvermsg_en = zinofcvermsg_en;
    }

    public String getDevelper() {
        return develper;
    }

    public void setDevelper(String develper) {
        this.develper = develper;
    }

    /**
     * develper keeps this spelling in the field, the accessors and the toString label, so all
     * three must change together if it is renamed.
     */
    String develper;

    String showFlyLog;

    /** This phone can use the repair functions when its id is in this list. */
    String maintenance_equipment;

    /**
     * maintenance_equipment has a getter but no setter, so only same-package code or reflection
     * can fill it.
     */
    public String getMaintenance_equipment() {
        return maintenance_equipment;
    }

    /**
     * Lists 24 of the 25 fields; maintenance_equipment is left out, so it is absent from this
     * output.
     */
    @Override
    public String toString() {
        // The output order differs from declaration order: the h117m fields come after oqctestid,
        // with the three latest-version fields placed after the other four.
        return "ConfigData{" +
                "zprofcvermsg_cn='" + zprofcvermsg_cn + '\'' +
                ", zprofcvermsg_en='" + zprofcvermsg_en + '\'' +
                ", test_mode_key='" + test_mode_key + '\'' +
                ", iosforceupdate_x1='" + iosforceupdate_x1 + '\'' +
                ", iosforceupdate_x2='" + iosforceupdate_x2 + '\'' +
                ", zinofcforcever='" + zinofcforcever + '\'' +
                ", zprofcforcever='" + zprofcforcever + '\'' +
                ", flyzone_set='" + flyzone_set + '\'' +
                ", zinofcvermsg_cn='" + zinofcvermsg_cn + '\'' +
                ", zinofcvermsg_en='" + zinofcvermsg_en + '\'' +
                ", andriodforcever_x1='" + andriodforcever_x1 + '\'' +
                ", andriodforcever_x2='" + andriodforcever_x2 + '\'' +
                ", factorytestid='" + factorytestid + '\'' +
                ", oqctestid='" + oqctestid + '\'' +
                ", h117m_forbidver='" + h117m_forbidver + '\'' +
                ", h117m_fcforcever='" + h117m_fcforcever + '\'' +
                ", h117m_fcvermsg_cn='" + h117m_fcvermsg_cn + '\'' +
                ", h117m_fcvermsg_en='" + h117m_fcvermsg_en + '\'' +
                ", h117m_latestver='" + h117m_latestver + '\'' +
                ", h117m_latestverdes_cn='" + h117m_latestverdes_cn + '\'' +
                ", h117m_latestverdes_en='" + h117m_latestverdes_en + '\'' +
                ", apperr_autoup='" + apperr_autoup + '\'' +
                ", develper='" + develper + '\'' +
                ", showFlyLog='" + showFlyLog + '\'' +
                '}';
    }
}
