/*
 * Holds one tip. Content, type, show time and number come from the constructor, and only tipNumber
 * and updateTime have setters. updateTime stays 0 until setUpdateTime is called.
 */
package com.alretra.saleafterrepairabroad.drone.bean;

public class AnimMessage {
    /**
     * These type codes are public static but not final, so any code can reassign them and change
     * what a given tipType matches.
     */
    public static int SUGGEST_TYPE = 1;
    public static int WARNING_TYPE = 2;
    public static int DESC_TYPE = 0;
    private String tipContent;

    public int getTipType() {
        return tipType;
    }

    private int tipType;
    private int showTime;

    public int getTipNumber() {
        return tipNumber;
    }

    public void setTipNumber(int tipNumber) {
        this.tipNumber = tipNumber;
    }

    private int tipNumber;

    private long updateTime;

    public AnimMessage(String tipContent, int tipType, int showTime, int tipNumber) {
        this.tipContent = tipContent;
        this.tipType = tipType;
        this.showTime = showTime;
        this.tipNumber = tipNumber;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getTipContent() {
        return tipContent;
    }

    public int getShowTime() {
        return showTime;
    }


}
