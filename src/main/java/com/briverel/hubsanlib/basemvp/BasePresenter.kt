package com.briverel.hubsanlib.basemvp

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/**
 * Base of the screens' presenters. It keeps the view it serves and, when that view is a Context,
 * that context; requests go through mManager and live as long as lifecycleProvider.
 */
open class BasePresenter<V>(view: V) {
    private var view: V? = view
    protected var mContext: Context? = view as? Context
    protected val mManager = HttpManager()
    protected val lifecycleProvider: LifecycleOwner? = view as? LifecycleOwner

    open fun onDestroy() {
        this.view = null
        mContext = null
    }
}
