package com.alretra.saleafterrepairabroad.drone.alretraDrone.api;

import com.briverel.hubsanlib.commonutils.LogX;

import java.lang.reflect.Constructor;

public class ApiResponse {

    /**
     * Builds apiClass through its String constructor, even a private one; returns null if it has
     * none or the constructor throws.
     */
    public static Object get(String data,Class apiClass){
        Object obj = null;
        try {
            // 获取参数为String类型的构造方法
            Constructor con = apiClass.getDeclaredConstructor(String.class);
            // 设置访问权限
            con.setAccessible(true);
            obj = con.newInstance(data);
        } catch (Exception e) {
            e.printStackTrace();
            LogX.e(apiClass.getName()+"JSON解析出错");
        }

        return obj;
    }
}
