/*
 * Builds and shows a styled confirmation dialog with up to two buttons, an optional title, message
 * text and an optional picture or animated image, plus an optional countdown that keeps the left
 * button disabled until it reaches zero. A BuilderType collects settings, and build() inflates one
 * of three layouts by dialog type and stores the found views in the builder. It then hands itself
 * to the new dialog, which binds text, listeners and images from it. During a countdown, MyHandler
 * re-posts itself once a second on the shared builder's timeClock until it runs out, finishClock()
 * is called, or the dialog is dismissed through the default listener.
 */
package com.alretra.saleafterrepairabroad.drone.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.alretra.saleafterrepairabroad.R
import com.alretra.saleafterrepairabroad.drone.utils.StringUtils

import java.lang.ref.WeakReference

/**
 * Holds its builder in dialogData, which build() must set through setBuilder before createDialog
 * or finishClock can run, since reading an unset lateinit property throws.
 */
class CommonDialog : Dialog {
    /**
     * Created only when a countdown starts, so finishClock and userOnDismiss simply do nothing
     * through the null-safe calls when no countdown was ever set.
     */
    private var mHandler: MyHandler? = null
    lateinit var dialogData:DialogBuilder

    /**
     * Default dismiss action, which stops pending countdown ticks; createDialog installs it only
     * when the builder has no dismiss listener of its own.
     */
    private val myonDismissListener =
        DialogInterface.OnDismissListener { userOnDismiss() }

    constructor(context: Context) : super(context) {}

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {}

    protected constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
    }

    /**
     * Stores the builder and binds it at once, so all views and texts must already be set on the
     * builder when this runs.
     */
    private fun setBuilder(dialogData: DialogBuilder) {
        this.dialogData = dialogData
        createDialog()
    }

    /**
     * 设置dialog
     */
    fun createDialog() {
        //左按钮
        if (dialogData.timeClock > 0) {
            dialogData.leftBtn?.apply {
                isEnabled = false
                alpha=0.7f
                setTextColor(ContextCompat.getColor(this@CommonDialog.context, R.color.color_aaaaaa))
            }
            mHandler = if (dialogData.dialog != null) MyHandler(dialogData.dialog!!) else null
            mHandler?.sendEmptyMessageDelayed(10, 0)
        }
        //===========按钮===========
        if (dialogData.leftBtn != null) {
            if (StringUtils.isNotEmpty(dialogData.leftBtnText)) {
                dialogData.leftBtn?.setText(dialogData.leftBtnText)
                if (dialogData.leftBtnClickListener != null) {
                    // The left button reports BUTTON_POSITIVE to its listener and passes the
                    // builder's dialog, not necessarily this instance.
                    dialogData.leftBtn?.setOnClickListener { if (dialogData.leftBtnClickListener != null) dialogData.leftBtnClickListener!!.onClick(dialogData.dialog, DialogInterface.BUTTON_POSITIVE) }
                }
            } else dialogData.leftBtn?.visibility = View.GONE
        }
        //右按钮
        if (dialogData.rightBtn != null) {
            // An empty or null label hides the button; otherwise the label is set and the
            // listener, if any, is attached.
            if (StringUtils.isNotEmpty(dialogData.rightBtnText)) {
                dialogData.rightBtn?.setText(dialogData.rightBtnText)
                if (dialogData.rightBtnClickListener != null) {
                    // The right button reports BUTTON_NEGATIVE to its listener.
                    dialogData.rightBtn?.setOnClickListener { if (dialogData.rightBtnClickListener != null) dialogData.rightBtnClickListener!!.onClick(dialogData.dialog, DialogInterface.BUTTON_NEGATIVE) }
                }

                // With both buttons present, each gets its own rounded-corner background and the
                // divider line is shown; when the right label is empty, the left button keeps the
                // layout's own background.
                dialogData.leftBtn?.background = dialogData.context?.let { ContextCompat.getDrawable(it, R.drawable.btn_left_radius) }
                dialogData.rightBtn?.apply {
                    background = dialogData.context?.let { ContextCompat.getDrawable(it, R.drawable.btn_right_radius) }
                    visibility = View.VISIBLE
                }
                dialogData.line_right?.visibility = View.VISIBLE
            } else dialogData.rightBtn?.visibility = View.GONE
        }

        //dimis事件
        if (dialogData.disListener != null) {
            dialogData.dialog?.setOnDismissListener(dialogData.disListener)
        } else {
            dialogData.dialog?.setOnDismissListener(myonDismissListener)
        }


        //===========文字===========
        if (dialogData.titleText != null && StringUtils.isNotEmpty(dialogData.title)) {
            dialogData.titleText?.setText(dialogData.title)
        } else {
            dialogData.titleText?.visibility = View.GONE
            dialogData.titleTextLine?.visibility= View.GONE
        }
        if (dialogData.contentText != null) {
            // An empty message leaves whatever text the layout already holds.
            if (StringUtils.isNotEmpty(dialogData.content)) dialogData.contentText?.setText(
                dialogData.content
            )
        }
        // The resource image, the bitmap and the static drawable all target the same picGifView
        // and are checked in that order; each is applied whenever it is set, and 0 means no
        // resource for the two id fields.
        if (dialogData.picGifView != null) {
            if (dialogData.picGifId != 0)
                dialogData.context?.let {
                    Glide.with(it)
                        .load(dialogData.picGifId)
                        .into(dialogData.picGifView!!)
                }
        }
        if (dialogData.picGifView != null) {
            if (dialogData.picGifBitmap != null)
                dialogData.context?.let {
                    Glide.with(it)
                        .load(dialogData.picGifBitmap)
                        .into(dialogData.picGifView!!)
                }
        }
        if (dialogData.picGifView != null) {
            if (dialogData.picId != 0)
                // The static picture is set directly on the view, without Glide.
                dialogData.picGifView?.setImageDrawable(dialogData.context?.let {
                    ContextCompat.getDrawable(
                        it,
                        dialogData.picId
                    )
                })
        }
    }

    /**
     * 停止计时
     */
    fun finishClock() {
        // Zeroing timeClock means any tick already being handled takes the finished branch, and
        // removing all messages stops further ticks.
        dialogData.timeClock = 0
        mHandler?.removeCallbacksAndMessages(null)
        if (dialogData.leftBtn != null) {
            if (StringUtils.isNotEmpty(dialogData.leftBtnText)) {
                // Removes the "(%s)" placeholder, so a label such as "OK(%s)" becomes "OK".
                dialogData.leftBtn?.text =
                    dialogData.leftBtnText?.replace("(%s)", "")
                dialogData.leftBtn?.apply {
                    isEnabled = true
                    alpha = 1f
                    setTextColor(ContextCompat.getColor(this@CommonDialog.context, R.color.white))
                }
            }
        }
    }
    /**
     * dialog消失时
     */
    fun userOnDismiss() {
        // Drops every queued countdown message so no tick runs after the dialog is gone.
        if (mHandler != null) {
            mHandler?.removeCallbacksAndMessages(null)
        }
    }

    /**
     * 适配虚拟键盘dialog
     */
    fun show(context: Activity) {
        // Only on devices with a navigation bar, the dialog window hides that bar in sticky
        // immersive mode before showing.
        if (StatusBarUtil.hasNavBar(context)) {
            // Hide the navigation bar in sticky immersive mode.
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            // The system can show the bar again, for example on a swipe, so the listener sets the
            // flags once more and updates the status icon colour each time visibility changes.
            window?.decorView?.setOnSystemUiVisibilityChangeListener {
                // Re-apply the flags whenever the system UI visibility changes.
                window?.decorView?.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                StatusBarUtil.changStatusIconCollor(context, true)
            }
        }
        super.show()
    }

    /**
     * dialog的具体定义，以方便调用
     */
    class BuilderType(activity: Activity) : DialogBuilder(){
        init {
            context = activity
        }

        fun setDialogType(dialogType: String?):BuilderType {
            this.dialogType = dialogType
            return this
        }

        fun setContent(message: String?):BuilderType {
            this.content = message
            return this
        }

        fun setContent(message: Int):BuilderType {
            // Reads the string resource with the builder's context when this is called.
            this.content = context.getText(message) as String
            return this
        }


        fun setTitle(title: String?):BuilderType {
            this.title = title
            return this
        }

        fun setTitle(title: Int):BuilderType {
            this.title = context.getText(title) as String
            return this
        }

        fun setLeftButton(leftBtnText: String?, listener: DialogInterface.OnClickListener?):BuilderType {
            this.leftBtnText = leftBtnText
            this.leftBtnClickListener = listener
            return this
        }

        fun setLeftButton(leftBtnText: Int, listener: DialogInterface.OnClickListener?):BuilderType {
            this.leftBtnText = context.getText(leftBtnText) as String
            this.leftBtnClickListener = listener
            return this
        }

        fun setRightButton(rightBtnText: String?, listener: DialogInterface.OnClickListener?):BuilderType {
            this.rightBtnText = rightBtnText
            this.rightBtnClickListener = listener
            return this
        }

        /**
         * set right button click
         */
        fun setRightButton(rightBtnText: Int, listener: DialogInterface.OnClickListener):BuilderType {
            this.rightBtnText = context.getText(rightBtnText) as String
            this.rightBtnClickListener = listener
            return this
        }
        /**
         * A colour of 0 is ignored; this acts only on a leftBtn that a layout has already filled
         * in.
         */
        override fun setLeftButtonColor(color: Int) {
            if (this.leftBtn!=null){
                if (color != 0) leftBtn?.setTextColor(color)
            }
        }
        /**
         * Disabled shows the right button at half opacity; as with the colour setter, it has no
         * effect before build() has found the button.
         */
        override fun setRightButtonEnable(enable:Boolean) {
            if (this.rightBtn!=null){
                if (enable){
                    rightBtn?.alpha = 1F
                    rightBtn?.isEnabled = true
                }else{
                    rightBtn?.alpha = 0.5F
                    rightBtn?.isEnabled = false
                }
            }
        }


        /**
         * 注意，该事件会替换默认的dismiss事件（默认事件会停止倒计时）
         */
        fun setDisListener(listener: DialogInterface.OnDismissListener):BuilderType {
            this.disListener = listener
            return this
        }

        fun setPicGif(picGifId: Int):BuilderType {
            this.picGifId = picGifId
            return this
        }
        fun setPicGif(picGifBitmap: Bitmap):BuilderType {
            this.picGifBitmap = picGifBitmap
            return this
        }

        fun setPic(picId: Int):BuilderType {
            this.picId = picId
            return this
        }
        fun setTimeClock(timeClock:Int):BuilderType{
            this.timeClock = timeClock
            return this
        }

        //setting dialog
        private fun createTitleTips() {
            // Title layout: binds title, title line, message, both buttons and the divider line;
            // picGifView stays null, so image settings are ignored.
            val inflater =
                context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The dialog is created first and stored in the builder, because createDialog later
            // reaches buttons, listeners and dismiss handling through the builder's dialog.
            dialog = CommonDialog(context, R.style.dialog_style)
            val layout: View = inflater.inflate(R.layout.common_dialog_type1, null)
            dialog?.addContentView(
                layout,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            // setContentView replaces the content added just above, so the inflated layout is the
            // dialog's only content view.
            dialog?.setContentView(layout)

            //dialog宽度铺满屏幕，高度自适应内容
            val dialogWindow = dialog?.window
            // A transparent window background and zero decor padding let the layout's own shape
            // fill the full screen width, with height following the content.
            dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (dialogWindow != null) {
                dialogWindow.decorView.setPadding(0, 0, 0, 0)
            }
            val lp = dialogWindow?.attributes
            lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialogWindow?.attributes = lp
            titleText = layout.findViewById(R.id.dialogTittleTxt)
            titleTextLine = layout.findViewById(R.id.dialogTitleLine)
            contentText = layout.findViewById(R.id.message)
            leftBtn = layout.findViewById(R.id.leftButton)
            rightBtn = layout.findViewById(R.id.rightButton)
            line_right = layout.findViewById(R.id.line_right)
        }

       /**
        * Picture layout: binds message, picture view, both buttons and the divider line, but no
        * title, so title settings have no view to fill.
        */
       private fun createPicTips() {
            val inflater =
                context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            dialog = CommonDialog(context, R.style.dialog_style)
            val layout: View = inflater.inflate(R.layout.common_dialog_type2, null)
            dialog?.addContentView(
                layout,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            dialog?.setContentView(layout)

            //dialog宽度铺满屏幕，高度自适应内容
            val dialogWindow = dialog?.window
            dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (dialogWindow != null) {
                dialogWindow.decorView.setPadding(0, 0, 0, 0)
            }
            val lp = dialogWindow?.attributes
            lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialogWindow?.attributes = lp
            contentText = layout.findViewById(R.id.message)
            picGifView = layout.findViewById(R.id.pic_gif)
            leftBtn = layout.findViewById(R.id.leftButton)
            rightBtn = layout.findViewById(R.id.rightButton)
            line_right = layout.findViewById(R.id.line_right)
        }

        /**
         * Plain layout: binds only the message and both buttons; with no divider line, a visible
         * right button shows no separator.
         */
        private fun createTips() {
            val inflater =
                context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            dialog = CommonDialog(context, R.style.dialog_style)
            val layout: View = inflater.inflate(R.layout.common_dialog_type3, null)
            dialog?.addContentView(
                layout,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            dialog?.setContentView(layout)

            //dialog宽度铺满屏幕，高度自适应内容
            val dialogWindow = dialog?.window
            dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (dialogWindow != null) {
                dialogWindow.decorView.setPadding(0, 0, 0, 0)
            }
            val lp = dialogWindow?.attributes
            lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialogWindow?.attributes = lp
            contentText = layout.findViewById(R.id.message)
            leftBtn = layout.findViewById(R.id.leftButton)
            rightBtn = layout.findViewById(R.id.rightButton)
        }

        /**
         * A null or unknown dialog type falls back to the title layout, the same as TITLE_TIPS.
         */
        fun build(): CommonDialog {
            if (PIC_TIPS == dialogType) {
                createPicTips()
            } else if (TITLE_TIPS == dialogType) {
                createTitleTips()
            } else if (TIPS == dialogType) {
                createTips()
            } else createTitleTips()
            (dialog as CommonDialog).setBuilder(this)
            return dialog as CommonDialog
        }

    }

    /**
     * Runs on the looper of the thread that creates it, normally the main thread, since it updates
     * views. As an inner class it reads the outer dialog's dialogData and mHandler, so ticks
     * always use the current builder.
     */
    inner class MyHandler(dialog: Dialog) : Handler() {
        var mActivityReference: WeakReference<Dialog> = WeakReference(dialog)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Each tick shows the current count and schedules the next one a second later. With
            // timeClock 3 and label "OK(%s)", the label reads OK(3) at once, then OK(2) and OK(1).
            // At three seconds, timeClock is 0, so the label becomes "OK" and the button is
            // enabled. timeClock then drops to -1 and no further tick is scheduled.
            if (msg.what == 10) {
                if (dialogData.leftBtn != null) {
                    if (StringUtils.isNotEmpty(dialogData.leftBtnText)) {
                        if (dialogData.timeClock > 0) {
                            mHandler?.sendEmptyMessageDelayed(10, 1000)
                            dialogData.leftBtn?.text =
                                dialogData.leftBtnText?.let { String.format(it, "" + dialogData.timeClock) }
                        } else {
                            dialogData.leftBtn?.text =
                                dialogData.leftBtnText?.replace("(%s)", "")
                            dialogData.leftBtn?.isEnabled = true
                            dialogData.leftBtn?.alpha = 1f
                            dialogData.leftBtn?.setTextColor(ContextCompat.getColor(context, R.color.white))
                        }
                        // The decrement runs after both branches, so the count shown is always the
                        // value before this tick.
                        dialogData.timeClock--
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The three dialog type keys are compared by value with the type passed to setDialogType.
         */
        var TITLE_TIPS = "TITLE_TIPS"
        var TIPS = "TIPS"
        var PIC_TIPS = "PIC_TIPS"
    }
}
