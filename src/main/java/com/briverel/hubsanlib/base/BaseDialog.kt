package com.briverel.hubsanlib.base

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Toast
import androidx.viewbinding.ViewBinding

/**
 * Base of the view-binding dialogs: builds the VB from initViewBinding, shows its root at the
 * gravity initUseDirectionMode gives, then calls initWidget.
 */
abstract class BaseDialog<VB : ViewBinding>(val activity: Activity, style: Int) : Dialog(activity, style) {
    val binding: VB = initViewBinding()

    init {
        setContentView(binding.root)
        window?.setGravity(initUseDirectionMode())
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        initWidget()
    }

    abstract fun initViewBinding(): VB

    abstract fun initWidget()

    open fun initUseDirectionMode(): Int {
        return Gravity.CENTER
    }

    fun showShortToast(text: String) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }
}
