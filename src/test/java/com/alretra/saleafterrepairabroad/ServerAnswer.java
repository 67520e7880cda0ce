/*
 * Holds the outcome of one request: onSuccess keeps the answer as text, and onFailure keeps the
 * throwable, code and message. Both set done. Tests call await before reading any field, then call
 * json to parse a successful answer.
 */
package com.alretra.saleafterrepairabroad;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * An AjaxCallBack that keeps the answer; await() runs the main looper until it has come.
 */
public class ServerAnswer extends AjaxCallBack<Object> {
    public String text;
    public Throwable error;
    public int errorNo;
    public String errorMsg;
    /**
     * Set by either callback; await only reads it.
     */
    private boolean done;

    @Override
    public void onSuccess(Object o) {
        // The answer is taken as a String, so any other type throws ClassCastException here.
        text = (String) o;
        done = true;
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        error = t;
        this.errorNo = errorNo;
        errorMsg = strMsg;
        done = true;
    }

    public ServerAnswer await() throws InterruptedException {
        // At most 500 rounds, each idling the main looper and sleeping 10 ms if still not done,
        // about five seconds of sleep, before failing with "no answer".
        for (int i = 0; i < 500 && !done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!done) {
                Thread.sleep(10);
            }
        }
        if (!done) {
            throw new AssertionError("no answer");
        }
        return this;
    }

    public JsonObject json() {
        // Meant only for a success whose text is a JSON object, since text stays null after a
        // failure.
        return JsonParser.parseString(text).getAsJsonObject();
    }
}
