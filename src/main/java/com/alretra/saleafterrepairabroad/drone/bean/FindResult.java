/*
 * Holds two independent strings: the field FindResult, named like the class, read by
 * getFindResult, and result, read by getResult.
 */
package com.alretra.saleafterrepairabroad.drone.bean;

public class FindResult {
    private String FindResult;

    public String getFindResult() {
        return FindResult;
    }

    public void setFindResult(String findResult) {
        FindResult = findResult;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    private String result;
}
