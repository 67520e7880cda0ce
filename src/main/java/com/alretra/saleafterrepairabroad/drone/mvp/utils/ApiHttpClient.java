/*
 * Sends HTTP GET and POST requests through one shared FinalHttp client and turns relative paths
 * into absolute URLs against a base chosen on each call from a stored preference. setHttpClient
 * must run before any request method, because each of them calls straight on the static client
 * field, which starts out null.
 */
package com.alretra.saleafterrepairabroad.drone.mvp.utils;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.saleafterrepairabroad.AlretraDroneApplication;
import com.alretra.saleafterrepairabroad.drone.utils.PreferenceUtils;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class ApiHttpClient {


    private static String API_URL_COMM = "https://www.vendor.example/";
    private static String API_URL_PRIVATE = "http://192.168.0.88/";
    public static FinalHttp client;

    public static FinalHttp getHttpClient() {
        return client;
    }

    public static void setHttpClient(FinalHttp client) {
        ApiHttpClient.client = client;
        // The timeout is applied to each client handed in, so a replacement client gets it too.
        ApiHttpClient.client.configTimeout(60 * 1000);
    }

    public static void post(String url, AjaxCallBack<Object> finalCallBack) {
        client.post(getAbsoluteApiUrl(url), finalCallBack);
        LogX.e("POST " + url);
    }

    /**
     * Sends the url exactly as given, skipping getAbsoluteApiUrl, so a relative path here is not
     * resolved against the base.
     */
    public static void fullUrlpost(String url, AjaxCallBack<Object> finalCallBack) {
        client.post(url, finalCallBack);
        LogX.e("同步访问url http POST " + url);
    }

    public static void post(String url, AjaxParams params, AjaxCallBack<Object> finalCallBack) {
        client.post(getAbsoluteApiUrl(url), params, finalCallBack);
        LogX.e("http  POST " + url + "&" + params);
    }

    public static void get(String url, AjaxCallBack<Object> finalCallBack) {
        client.get(getAbsoluteApiUrl(url), finalCallBack);
        LogX.e("http  GET " + url);
    }


    /**
     * A url starting with "http:" or "https:" passes through unchanged; "user/login" becomes the
     * API_URL() base followed directly by "user/login", with no slash added between them.
     */
    public static String getAbsoluteApiUrl(String relativeUrl) {
        return relativeUrl.startsWith("http:") || relativeUrl.startsWith("https:") ? relativeUrl : API_URL() + relativeUrl;
    }

    /**
     * The flag is read again on every call, so changing the network-debug preference switches the
     * base for the next request; it defaults to false, which gives the public base.
     */
    public static String API_URL() {
        boolean isNetDebug = PreferenceUtils.getPrefBoolean(AlretraDroneApplication.getApplication(), "AIR_CONN_Network_DEBUG", false);
        if (isNetDebug) {
            return API_URL_PRIVATE;
        } else {
            return API_URL_COMM;
        }
    }
}
