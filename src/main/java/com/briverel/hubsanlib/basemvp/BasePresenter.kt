package com.briverel.hubsanlib.basemvp

import android.content.Context

/**
 * Base of the screens' presenters. It keeps the view it serves and, when that view is a Context,
 * that context.
 */
open class BasePresenter<V>(view: V) {
    protected var mView: V? = view
    protected var mContext: Context? = view as? Context

    open fun onDestroy() {
        mView = null
        mContext = null
    }
}
