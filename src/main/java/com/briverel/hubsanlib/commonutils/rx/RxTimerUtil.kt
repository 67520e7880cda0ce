package com.briverel.hubsanlib.commonutils.rx

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * One-shot timers: the action runs once on the main thread after the delay.
 */
object RxTimerUtil {

    @JvmStatic
    fun timer(milliseconds: Long, action: () -> Unit): Disposable {
        return Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { action() }
    }
}
