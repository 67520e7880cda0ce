/*
 * Splash screen that starts the USB client service, shows a short countdown and then opens
 * HomeActivity. Both first-launch and later-launch paths set the same views and start the same
 * one-second countdown. A Runnable re-posts itself on handler until the count reaches zero, and a
 * tap on skip opens the home screen at once. The first-launch flag is read before it is cleared,
 * so the check sees the old value.
 */
package com.alretra.saleafterrepairabroad.activity.other

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.saleafterrepairabroad.R
import com.alretra.saleafterrepairabroad.base.BaseToolActivity
import com.alretra.saleafterrepairabroad.databinding.ActivityLogoBinding
import com.alretra.saleafterrepairabroad.utils.StatusBarUtil
import com.alretra.saleafterrepairabroad.utils.StatusBarUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

class WelcomeActivity : BaseToolActivity<BasePresenter<*>, ActivityLogoBinding>(), View.OnClickListener {
    /**
     * Also the stop signal: setting it to null makes the pending countdown Runnable do nothing.
     */
    private var handler: Handler? = null
    private var countTime = 0
    private var isFirst = false//是否第一次进
    private var imgData: MutableList<ImageView>? = null

    override fun initWidget() {
        app!!.mAlretraUSBClient.startService();
        mVBind.tvSkip.setOnClickListener(this)
        //设置透明状态栏（自动改变状态栏字体颜色）
        StatusBarUtils.translucentStatusBar(this)
        StatusBarUtil.setLightMode(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }

        val isFirst_share = getSharedPreferences("isFirst", Context.MODE_PRIVATE)
        // Defaults to true, so a missing key counts as a first launch.
        isFirst = isFirst_share.getBoolean("IsFirstOpen", true)
        if (isFirst) {

            mVBind.tvStart.visibility = View.GONE
            mVBind.img.visibility = View.VISIBLE
            mVBind.vp.visibility = View.GONE
            handler = Handler()
            countTime = 1
            // With countTime 1, the first run shows "1s", drops to 0 and re-posts; one second
            // later it shows "0s" and calls intoNextPage.
            handler!!.post(object : Runnable {
                override fun run() {
                    // After a skip tap handler is null, so a run still queued on the old Handler
                    // stops here and does not open HomeActivity a second time.
                    if (handler != null) {
                        mVBind.tvSkip.text = "${countTime}s  跳过>>"
                        if (countTime <= 0) {
                            intoNextPage()
                        } else {
                            countTime--
                            handler!!.postDelayed(this, 1000)
                        }
                    }
                }

            })
        } else {
            mVBind.tvStart.visibility = View.GONE
            mVBind.img.visibility = View.VISIBLE
            mVBind.vp.visibility = View.GONE
            handler = Handler()
            countTime = 1
            handler!!.post(object : Runnable {
                override fun run() {
                    if (handler != null) {
                        mVBind.tvSkip.text = "${countTime}s  跳过>>"
                        if (countTime <= 0) {
                            intoNextPage()
                        } else {
                            countTime--
                            handler!!.postDelayed(this, 1000)

                        }
                    }
                }

            })
        }
        // IsFirstOpen is written false only on a first launch; IsVerFirst is set to true on every
        // launch, and commit writes synchronously.
        val settings = isFirst_share.edit()
        if (isFirst) {
            settings.putBoolean("IsFirstOpen", false)
        }
        //版本更新后第一次进入app
        settings.putBoolean("IsVerFirst", true)
        settings.commit()

    }

    fun intoNextPage() {
        startActivity(Intent(this, HomeActivity::class.java))
        // Finishing removes the splash from the back stack, so back on the home screen does not
        // return here.
        finish()
    }

    override fun droneEvent(
        event: AlretraDroneInterfaces.DroneEventsType?,
        drone: AlretraDrone?,
        vararg mObject: Any?
    ) {
    }

    override fun initPreData(): BasePresenter<*>? {
        return null
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_skip -> {
                // Nulling handler before navigating stops the queued countdown from also calling
                // intoNextPage.
                handler=null
                countTime=0
                intoNextPage()
            }
        }
    }


    /**
     * 设置 界面是否使用全屏模式展示,true 全屏幕展示 false 使用状态栏
     * */
    override val isUseFullScreenMode: Boolean
        get() = true

    override fun onDestroy() {
        super.onDestroy()
        // After a skip tap handler is already null and this is skipped; the null check in the
        // Runnable covers that case.
        if (handler != null) {
            handler!!.removeCallbacksAndMessages(null)
            handler = null
        }
    }

}
