/*
 * Shows the fields of an AirStateBean as read-only text labels, split into four groups that can be
 * refreshed separately. The constructor fills every group by calling setAirState with types 1 to 4
 * in turn. Each call stores the bean and the group number in the shared fields mAirState and
 * mType, then runs initView, which rewrites only that group's labels. A caller can later pass a
 * new bean with one type to refresh that group alone.
 */
package com.alretra.drone.dialog

import android.app.Activity
import com.briverel.hubsanlib.base.BaseDialog
import com.alretra.saleafterrepairabroad.R
import com.alretra.saleafterrepairabroad.databinding.DialogAirStateBinding
import com.alretra.saleafterrepairabroad.drone.bean.AirStateBean

class AirStateDialog : BaseDialog<DialogAirStateBinding> {
    private var mAirState: AirStateBean? = null
    /**
     * Chooses which group initView rewrites; a value outside 1-4 matches no branch, so only the
     * close listener gets set.
     */
    private var mType = 0 //当前刷新的状态分组，取值1-4

    constructor(activity: Activity, airState: AirStateBean) : this(
        activity,
        airState,
        R.style.dialog_style
    )

    constructor(activity: Activity, airState: AirStateBean, style: Int) : super(activity, style) {
        // Each call replaces mAirState and mType before initView runs, so when the constructor
        // finishes, every group shows airState.
        setAirState(airState, 1)
        setAirState(airState, 2)
        setAirState(airState, 3)
        setAirState(airState, 4)
    }

    override fun initViewBinding(): DialogAirStateBinding {
        return DialogAirStateBinding.inflate(layoutInflater)
    }

    override fun initWidget() {
    }

    private fun initView() {
        // This runs on every initView call; setting it again only replaces the same dismiss
        // handler.
        binding.imgAirStateClose.setOnClickListener { dismiss() }
        when (mType) {
            1 -> {
                // Each on/off flag shows the on text only when it equals 1; any other value, such
                // as 0 or 2, shows the off text.
                if (mAirState?.avoidance == 1) {
                    binding.tvAvoidance.text = "避障:开"
                } else {
                    binding.tvAvoidance.text = "避障:关"
                }
                if (mAirState?.frontBinocular == 1) {
                    binding.tvFrontBinocular.text = "前双目:开"
                } else {
                    binding.tvFrontBinocular.text = "前双目:关"
                }
                if (mAirState?.rearBinocular == 1) {
                    binding.tvRearBinocular.text = "后双目:开"
                } else {
                    binding.tvRearBinocular.text = "后双目:关"
                }
                if (mAirState?.lightFlow == 1) {
                    binding.tvLightFlow.text = "光流:开"
                } else {
                    binding.tvLightFlow.text = "光流:关"
                }
                if (mAirState?.tof == 1) {
                    binding.tvTof.text = "TOF:开"
                } else {
                    binding.tvTof.text = "TOF:关"
                }
            }
            2 -> {
                if (mAirState?.fpv == 1) {
                    binding.tvFpv.text = "FPV:开"
                } else {
                    binding.tvFpv.text = "FPV:关"
                }
            }
            3 -> {
                if (mAirState?.ceva == 1) {
                    binding.tvCeva.text = "CEVA:开"
                } else {
                    binding.tvCeva.text = "CEVA:关"
                }
                if (mAirState?.media == 1) {
                    binding.tvMedia.text = "拍照录像:开"
                } else {
                    binding.tvMedia.text = "拍照录像:关"
                }
                // The frequency is appended as it is by string concatenation, with no unit or
                // formatting.
                binding.tvCpuFrequency.text = "CPU频率:" + mAirState?.cpuFrequency
                // Antenna has three cases: 1 shows one-receive-one-transmit, 2 shows
                // two-receive-two-transmit, and any other value, such as 0 or 3, shows off.
                if (mAirState?.antenna == 1) {
                    binding.tvAntenna.text = "天线:一收一发"
                } else {
                    if (mAirState?.antenna == 2) {
                        binding.tvAntenna.text = "天线:两收两发"
                    } else {
                        binding.tvAntenna.text = "天线:关"
                    }
                }
                if (mAirState?.baseband == 1) {
                    binding.tvBaseband.text = "基带:开"
                } else {
                    binding.tvBaseband.text = "基带:关"
                }
                if (mAirState?.mainPhoto == 1) {
                    binding.tvMainPhoto.text = "主摄:开"
                } else {
                    binding.tvMainPhoto.text = "主摄:关"
                }
            }
            4 -> {
                // Temperature is likewise appended as it is, with no unit.
                binding.tvTemperature.text = "温度:" + mAirState?.temperature
            }
        }
    }

    /**
     * Public entry for refreshing one group. The whole bean is replaced, so a later call with
     * another type reads this newest bean, not the one that filled the other groups.
     */
    fun setAirState(airState: AirStateBean, type: Int) {
        mAirState = airState
        mType = type
        initView()
    }
}
