/*
 * Callback that receives the loaded entity of type T.
 */
package com.briverel.hubsanlib.basemvp.listener;

public interface OnLoadingProgressListener<T> {
    void onLoadingResult(T entity);
}
