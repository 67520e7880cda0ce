package com.briverel.hubsanlib.basemvp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request off the main thread and hands its result to the observer on the main thread.
 * The request is dropped when the screen that asked for it is destroyed.
 */
public class HttpManager {

    public <T> void http(Observable<T> observable, LifecycleOwner lifecycleProvider, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> bindTo(lifecycleProvider, d))
                .subscribe(observer);
    }

    private static void bindTo(LifecycleOwner owner, Disposable disposable) {
        if (owner == null) {
            return;
        }
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                disposable.dispose();
                return;
            }
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposable.dispose();
                }
            });
        });
    }
}
