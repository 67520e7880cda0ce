/*
 * Callback run when a load finishes; no result is passed.
 */
package com.briverel.hubsanlib.basemvp.listener;

public interface OnLoadCompleteListener {
    void onCompleteResult();
}
