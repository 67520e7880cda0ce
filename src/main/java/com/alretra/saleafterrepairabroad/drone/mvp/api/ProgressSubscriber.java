/*
 * Turns RxJava Observer events into calls on optional listeners: each onNext value goes to the
 * progress listener, onError gives the error listener an ApiException tagged with iName, and
 * onComplete notifies the complete listener. Each constructor fills a different set of listeners,
 * and any it leaves out stays null, so that event is dropped. The setters can fill or replace
 * listeners later. onSubscribe ignores the Disposable, so this class gives no way to cancel the
 * subscription.
 */
package com.alretra.saleafterrepairabroad.drone.mvp.api;

import android.content.Context;

import com.briverel.hubsanlib.basemvp.exception.ApiException;
import com.briverel.hubsanlib.basemvp.exception.HttpTimeException;
import com.briverel.hubsanlib.basemvp.listener.OnLoadCompleteListener;
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener;
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.NetWorkUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * desc :Rxjava 订阅参数
 */

public class ProgressSubscriber<T> implements Observer<T> {
    private OnLoadingProgressListener<T> mLoadingProgressListener;
    private OnLoadingErrorListener<T> mLoadingErrorListener;
    private OnLoadCompleteListener mOnLoadCompleteListener;

    /**
     * Read only by onError, to test connectivity.
     */
    private Context mContext;
    /**
     * Tag passed to the error listener and put before each log line; it stays null unless the
     * constructor taking cName is used, so logs then start with "null--->".
     */
    private String iName;
    private String mMessage;

    public ProgressSubscriber(Context context, String message) {
        this.mContext = context;
        this.mMessage = message;
    }

    public ProgressSubscriber(Context context, OnLoadingProgressListener<T> loadingProgressListener) {
        this.mContext = context;
        this.mLoadingProgressListener = loadingProgressListener;
    }

    public ProgressSubscriber(Context context,
                              String message,
                              OnLoadingProgressListener<T> loadingProgressListener) {
        this.mMessage = message;
        this.mContext = context;
        this.mLoadingProgressListener = loadingProgressListener;
    }

    public ProgressSubscriber(Context context,
                              String message,
                              OnLoadingProgressListener<T> loadingProgressListener,
                              OnLoadCompleteListener onLoadCompleteListener) {
        this.mMessage = message;
        this.mContext = context;
        this.mLoadingProgressListener = loadingProgressListener;
        this.mOnLoadCompleteListener = onLoadCompleteListener;
    }


    public ProgressSubscriber(Context context,
                              OnLoadingProgressListener<T> loadingProgressListener,
                              OnLoadingErrorListener<T> loadingErrorListener) {
        this.mContext = context;
        this.mLoadingProgressListener = loadingProgressListener;
        this.mLoadingErrorListener = loadingErrorListener;
    }

    public ProgressSubscriber(Context context,
                              OnLoadingProgressListener<T> loadingProgressListener,
                              OnLoadingErrorListener<T> loadingErrorListener,
                              String cName) {
        this.mContext = context;
        this.mLoadingProgressListener = loadingProgressListener;
        this.mLoadingErrorListener = loadingErrorListener;
        this.iName = cName;
    }

    public ProgressSubscriber(Context context,
                              OnLoadingProgressListener<T> loadingProgressListener,
                              OnLoadingErrorListener<T> loadingErrorListener,
                              OnLoadCompleteListener onLoadCompleteListener) {
        this.mContext = context;
        this.mLoadingProgressListener = loadingProgressListener;
        this.mLoadingErrorListener = loadingErrorListener;
        this.mOnLoadCompleteListener = onLoadCompleteListener;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (mLoadingProgressListener != null) mLoadingProgressListener.onLoadingResult(t);
    }


    @Override
    public void onError(Throwable e) {
        // With no error listener, the error is dropped and is not even logged.
        if (null == mLoadingErrorListener) return;
        // Connectivity is checked before the error type, so while offline any error, even an
        // ApiException, is replaced by code 1 with a fixed check-network message, and nothing is
        // logged.
        if (!NetWorkUtils.IsNetWorkEnable(mContext)) {
            ApiException apiException = new ApiException(e, 1, "请检查网络");
            mLoadingErrorListener.onError(apiException,iName);
            return;
        }
        // An ApiException is passed on unchanged and keeps its own code.
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            mLoadingErrorListener.onError(apiException,iName);
            LogX.e(iName + "--->" + e.getMessage());
        } else if (e instanceof HttpTimeException) {
            HttpTimeException exception = (HttpTimeException) e;
            // Keeps the timeout's own code and message, wrapped so the listener always receives an
            // ApiException.
            ApiException apiException = new ApiException(exception, exception.getCode(), exception.getMessage());
            mLoadingErrorListener.onError(apiException,iName);
            LogX.e(iName + "--->" + e.getMessage());
        } else {
            // Any other error type gets code 4098; for example, an IOException reaches the
            // listener as an ApiException with code 4098 and the IOException's message.
            ApiException apiException = new ApiException(e, 4098, e.getMessage());
            mLoadingErrorListener.onError(apiException,iName);
            LogX.e(iName + "--->" + e.getMessage());
        }
    }

    @Override
    public void onComplete() {
        // Under RxJava's contract this runs after the last onNext and is not called when onError
        // ends the stream.
        if (mOnLoadCompleteListener != null) mOnLoadCompleteListener.onCompleteResult();
    }

    /**
     * Each event reads its listener field when it arrives, so these setters take effect even after
     * subscribing.
     */
    public void setOnLoadingProgressListener(OnLoadingProgressListener<T> mLoadingProgressListener) {
        this.mLoadingProgressListener = mLoadingProgressListener;
    }

    public void setOnLoadingErrorListener(OnLoadingErrorListener<T> mLoadingErrorListener) {
        this.mLoadingErrorListener = mLoadingErrorListener;
    }

    public void setOnLoadCompleteListener(OnLoadCompleteListener onLoadCompleteListener) {
        this.mOnLoadCompleteListener = onLoadCompleteListener;
    }

}
