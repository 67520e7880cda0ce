/*
 * Holds the getExpress answer: a code, a message and the companies.
 */
package com.alretra.saleafterrepairabroad.model;

import java.io.Serializable;
import java.util.List;

/**
 * The getExpress answer: the express companies to choose from.
 */
public class ExpressCompanyListEntity implements Serializable {

    private int code;
    private String message;
    /**
     * This stays null when the answer had no data list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One company: the id and the name to show.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
