/*
 * Mutable record for one media item: an id, a bitmap, a timestamp, several path strings, a
 * play-time string, a picture flag and a checked state for each item. All accessors store and
 * return values directly, with no copying or checks. The one static flag, checkboxVisibility, is
 * shared by every instance instead of being held per item.
 */
package com.alretra.saleafterrepairabroad.drone.bean;

import android.graphics.Bitmap;

public class AirImageBean {
    private int id;

    /**
     * downloadPath, path, imagePath and smbToHttpURL are four independent strings; setting one
     * never fills the others.
     */
    private String downloadPath;
    /*
     * 位图
     */
    private Bitmap bitmap;
    /*
     * 时间点
     */
    private long date;
    /*
     * 路径
     */
    private String path;
    /*
     * 视频播放时长
     */
    private String playTime;
    /**
     * 是否是照片
     */
    private int isPicture;


    /**
     * Static and public, so writing it, either directly or through setCheckboxVisibility, changes
     * the value seen by every item at once, unlike isCheck, which each item holds for itself.
     */
    public static boolean checkboxVisibility;

    private String imagePath;

    public String getSmbToHttpURL() {
        return smbToHttpURL;
    }

    public void setSmbToHttpURL(String smbToHttpURL) {
        this.smbToHttpURL = smbToHttpURL;
    }

    private String smbToHttpURL;
    private boolean isCheck;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * isPicture is an int, not a boolean, and this class gives no meaning to its values.
     */
    public int getIsPicture() {
        return isPicture;
    }

    public void setIsPicture(int isPicture) {
        this.isPicture = isPicture;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public static boolean isCheckboxVisibility() {
        return checkboxVisibility;
    }

    public static void setCheckboxVisibility(boolean checkboxVisibility) {
        AirImageBean.checkboxVisibility = checkboxVisibility;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
