/*
 * Asks the user for a file name and, on confirm, hands it to a SetFileNameListener together with
 * the directory path given at construction. The constructors store the path and listener before
 * initView wires the close, cancel and confirm buttons. Close and cancel only dismiss the dialog,
 * without calling the listener.
 */
package com.alretra.drone.dialog

import android.app.Activity
import android.text.TextUtils
import com.briverel.hubsanlib.base.BaseDialog
import com.alretra.saleafterrepairabroad.R
import com.alretra.saleafterrepairabroad.databinding.DialogSetFileNameBinding

/**
 * description：文件名称设置
 */
class SetFileNameDialog : BaseDialog<DialogSetFileNameBinding> {
    private var mListener: SetFileNameListener? = null
    private var dirPath = ""

    constructor(
        activity: Activity?, path: String, listener: SetFileNameListener?
    ) : this(activity!!, path, R.style.dialog_style, listener)

    constructor(
        activity: Activity, path: String, style: Int, listener: SetFileNameListener?
    ) : super(activity, style) {
        dirPath = path
        mListener = listener
        initView()
    }

    override fun initViewBinding(): DialogSetFileNameBinding {
        return DialogSetFileNameBinding.inflate(layoutInflater)
    }

    override fun initWidget() {
    }

    private fun initView() {
        binding.imgSetFileClose.setOnClickListener { dismiss() }
        binding.tvCancelSetName.setOnClickListener { dismiss() }
        binding.tvConfirmSetName.setOnClickListener {
            // Only a zero-length entry is rejected: the toast is shown and the dialog stays open,
            // while a name made only of spaces passes.
            if (TextUtils.isEmpty(binding.edSetFileName.text.toString())) {
                showShortToast("请输入文件名")
                return@setOnClickListener
            }
            // The text is passed as typed, without trimming; with no listener, confirming simply
            // dismisses the dialog.
            if (mListener != null) {
                mListener!!.onSetFileName(
                    dirPath,
                    binding.edSetFileName.text.toString()
                )
            }
            dismiss()
        }
    }

    interface SetFileNameListener {
        fun onSetFileName(dirName: String, fileName: String)
    }
}
