/*
 * Describes one media file entry: names and paths for its thumbnail and full file, transfer length
 * and progress as strings, list position and count, a date, a picture flag, a selection flag, play
 * time, size and a source index. Every field is a String or a primitive, so default Java
 * serialization covers all of them.
 */
package com.alretra.saleafterrepairabroad.drone.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a field makes previously serialized instances fail to deserialize.
 */
public class PicBean implements Serializable {


    String serviceName;
    /**
     * 缩略图名称
     */
    String thumbnailName;
    /**
     * 缩略图路径
     */
    String thumbnailPath;
    /**
     * 文件名称&路径
     */
    String detailsName, detailsPath;
    /**
     * 进度详情长度&当前长度
     */
    String length, currentLength;
    /**
     * Most fields have no access modifier and are reachable directly from this package. date and
     * isPicture are private and reachable only through their accessors.
     */
    String pId;
    int mIndex;
    int totalCount;
    /**
     * Stays 0 until setDate is called; nothing here fixes its unit.
     */
    private long date;
    private boolean isPicture;
    boolean isSelect;//用于批量删除时选中状态
    int playTime;//视频时长
    int fSize;//视频大小

    public int getfSize() {
        return fSize;
    }

    public void setfSize(int fSize) {
        this.fSize = fSize;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }


    /**
     * Declared among the methods, but it is an ordinary instance field and is serialized with the
     * others.
     */
    int sourceIndex;

    public int getSourceIndex() {
        return sourceIndex;
    }

    public void setSourceIndex(int sourceIndex) {
        this.sourceIndex = sourceIndex;
    }

    /**
     * The field isSelect is exposed as isSelect() and setSelect(), following the bean naming that
     * drops the is prefix in the setter.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getThumbnailName() {
        return thumbnailName;
    }

    public void setThumbnailName(String thumbnailName) {
        this.thumbnailName = thumbnailName;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getDetailsName() {
        return detailsName;
    }

    public void setDetailsName(String detailsName) {
        this.detailsName = detailsName;
    }

    public String getDetailsPath() {
        return detailsPath;
    }

    public void setDetailsPath(String detailsPath) {
        this.detailsPath = detailsPath;
    }

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public String getLength() {
        return length;
    }

    /**
     * Length and current length are both strings, so any progress ratio needs parsing by the
     * caller. Neither value is checked against the other.
     */
    public void setLength(String length) {
        this.length = length;
    }

    public String getCurrentLength() {
        return currentLength;
    }

    public void setCurrentLength(String currentLength) {
        this.currentLength = currentLength;
    }

    public int getmIndex() {
        return mIndex;
    }

    public void setmIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public boolean isPicture() {
        return isPicture;
    }

    public void setPicture(boolean picture) {
        isPicture = picture;
    }

    @Override
    public String toString() {
        // Leaves out isSelect, fSize and sourceIndex, so those values do not appear in logged
        // output.
        return "PicBean{" +
                ", mIndex=" + mIndex +
                ", totalCount=" + totalCount +
                " serviceName='" + serviceName + '\'' +
                ", thumbnailName='" + thumbnailName + '\'' +
                ", thumbnailPath='" + thumbnailPath + '\'' +
                ", detailsName='" + detailsName + '\'' +
                ", detailsPath='" + detailsPath + '\'' +
                ", pId='" + pId + '\'' +
                ", length='" + length + '\'' +
                ", currentLength='" + currentLength + '\'' +
                ", date=" + date +
                ", playTime=" + playTime +
                ", isPicture=" + isPicture +
                '}';
    }
}
