/*
 * Wraps one String set by the constructor and read through getIndex, with no setter.
 */
package com.alretra.saleafterrepairabroad.model;

public class TestBean {

    String index;

    public TestBean(String index){
        this.index = index;
    }

    public String getIndex() {
        return index;
    }
}
