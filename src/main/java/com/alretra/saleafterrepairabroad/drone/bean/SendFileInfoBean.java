/*
 * Holds one file's details for a V2 firmware upload through plain getters and setters that do no
 * checks, so any value, including a null path or name, is stored as given.
 */
package com.alretra.saleafterrepairabroad.drone.bean;

/**
 * One file of a V2 firmware upload: its size, id (1-based listing position), component id, path
 * and name.
 */
public class SendFileInfoBean {
    private long fileSize;
    private int id;
    private int sysID;
    private String path;
    private String name;

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSysID() {
        return sysID;
    }

    public void setSysID(int sysID) {
        this.sysID = sysID;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Prints every field for logs, with sysID before fileSize; a null name or path shows as the
     * text null.
     */
    @Override
    public String toString() {
        return "SendFileInfoBean{id=" + id + ", sysID=" + sysID + ", fileSize=" + fileSize + ", name=" + name + ", path=" + path + "}";
    }
}
