/*
 * Shows firmware entries as a removable list in a dialog anchored to the bottom of the screen. The
 * constructor copies the given firmware into its own list, then builds the view from it. Tapping
 * an entry's remove control drops that entry and refreshes the adapter. A long press opens
 * UpdateContentDialog with the entry's name. The close button hands the trimmed list back to the
 * listener and dismisses the dialog.
 */
package com.alretra.drone.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.saleafterrepairabroad.R
import com.alretra.saleafterrepairabroad.databinding.DialogUpdateTaskListBinding
import com.alretra.saleafterrepairabroad.drone.bean.FirmwareBean

class UpdateTaskListDialog : BaseDialog<DialogUpdateTaskListBinding> {

    /**
     * May be null, in which case closing the dialog only dismisses it.
     */
    private val mListener: FirmwareUesListener?
    internal var mFirmwaresList: MutableList<FirmwareBean> = java.util.ArrayList()
    private var mRvAdapter: RvCommonAdapter<FirmwareBean>? = null

    constructor(activity: Activity, firmwareList: MutableList<FirmwareBean>, listener: FirmwareUesListener?, style: Int) : super(activity, style) {
        mListener = listener

        mFirmwaresList.clear()
        mFirmwaresList.addAll(firmwareList)

        // Must run after the copy, because initView picks the empty or list layout from
        // mFirmwaresList.
        initView()
    }

    constructor(activity: Activity, firmwareList: MutableList<FirmwareBean>, listener: FirmwareUesListener?) : this(activity, firmwareList, listener, R.style.dialog_style)

    private fun initView() {
        // The empty-state choice is made once, here. Later removals only refresh the adapter.
        if (mFirmwaresList.isEmpty()) {
            binding.tvUpdateTaskState.visibility = View.VISIBLE
            binding.rvUpdateTaskList.visibility = View.GONE
        } else {
            binding.tvUpdateTaskState.visibility = View.GONE
            binding.rvUpdateTaskList.visibility = View.VISIBLE

            initAdapter()
        }

        binding.imgUpdateTaskListClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Passes this dialog's own list, so entries removed in the dialog are already gone
                // from it.
                mListener?.onFirmwareUes(mFirmwaresList)
                dismiss()
            }
        }
        )
    }

    private fun initAdapter() {
        binding.rvUpdateTaskList.layoutManager = LinearLayoutManager(activity)
        // The adapter is built over mFirmwaresList itself, so changes to that list appear after a
        // notify call.
        mRvAdapter = object :
                RvCommonAdapter<FirmwareBean>(activity, mFirmwaresList, R.layout.item_update_task_list) {
            override fun convert(holder: RvViewHolder, firmwareBean: FirmwareBean, position: Int) {
                holder.setText(R.id.tvFirmwareName, firmwareBean.version)

                holder.setOnClickListener(R.id.tvRemoveFirmware, object : OnNoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        // Removes the first element equal to firmwareBean.
                        mFirmwaresList.remove(firmwareBean)

                        notifyDataSetChanged()
                    }
                }
                )

                // Returning true consumes the long press, so Android does not also fire the remove
                // click on the same press.
                holder.setOnLongClickListener(R.id.tvRemoveFirmware, object : View.OnLongClickListener {
                    override fun onLongClick(v: View?): Boolean {
                        UpdateContentDialog(activity, firmwareBean.name).show()
                        return true
                    }
                }
                )
            }
        }

        binding.rvUpdateTaskList.adapter = mRvAdapter
        mRvAdapter?.notifyDataSetChanged()
    }

    override fun initViewBinding(): DialogUpdateTaskListBinding {
        return DialogUpdateTaskListBinding.inflate(layoutInflater)
    }

    override fun initUseDirectionMode(): Int {
        return Gravity.BOTTOM
    }

    /**
     * Left empty because all setup runs from the constructor through initView.
     */
    override fun initWidget() {

    }

    interface FirmwareUesListener {
        fun onFirmwareUes(firmwareList: MutableList<FirmwareBean>)
    }
}
