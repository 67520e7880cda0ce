/*
 * Callbacks for a failed load: either an error entity or an ApiException, each with the caller's
 * method string.
 */
package com.briverel.hubsanlib.basemvp.listener;

import com.briverel.hubsanlib.basemvp.exception.ApiException;

public interface OnLoadingErrorListener<T> {
    void onErrorResult(T entity, String method);

    void onError(ApiException e, String method);
}
