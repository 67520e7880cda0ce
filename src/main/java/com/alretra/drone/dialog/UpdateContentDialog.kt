/*
 * Displays a block of update text passed in at construction, with a close icon that dismisses the
 * dialog.
 */
package com.alretra.drone.dialog

import android.app.Activity
import com.briverel.hubsanlib.base.BaseDialog
import com.alretra.saleafterrepairabroad.R
import com.alretra.saleafterrepairabroad.databinding.DialogUpdateContentBinding

class UpdateContentDialog : BaseDialog<DialogUpdateContentBinding> {
    private var mContent = ""

    constructor(
        activity: Activity, content: String
    ) : this(activity, content, R.style.dialog_style)

    constructor(
        activity: Activity, content: String, style: Int
    ) : super(activity, style) {
        // This is stored before initView because initView copies mContent into the label; no other
        // method writes it, so the label is set only this once.
        mContent = content
        initView()
    }

    override fun initViewBinding(): DialogUpdateContentBinding {
        return DialogUpdateContentBinding.inflate(layoutInflater)
    }

    override fun initWidget() {
    }

    private fun initView() {
        binding.imgSetFileClose.setOnClickListener { dismiss() }
        binding.tvUpdateContent.text = mContent
    }
}
