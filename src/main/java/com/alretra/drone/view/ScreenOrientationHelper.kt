/*
 * Turns raw sensor tilt angles into four coarse screen orientations and notifies a single listener
 * when the reported orientation changes. init stores the listener, wraps an
 * OrientationEventListener whose callback sorts each angle into a band and checks it against the
 * display's current rotation, then starts it through enable. enable and disable only switch that
 * wrapped listener on and off. All state lives in the singleton, so every caller shares one
 * listener and one last-reported type.
 */
package com.alretra.drone.view

import android.content.Context
import android.view.OrientationEventListener
import android.view.Surface
import android.view.WindowManager

object ScreenOrientationHelper {
    //screen orientation type
     val ORIENTATION_TYPE_0 = 0
     val ORIENTATION_TYPE_90 = 90
     val ORIENTATION_TYPE_180 = 180
     val ORIENTATION_TYPE_270 = 270

    private var mScreenOrientationChangeListener: ScreenOrientationChangeListener? = null
    private var mOrientationEventListener: OrientationEventListener? = null
    /**
     * Last orientation passed to the listener; it starts at 0, so a device held upright at startup
     * gets no initial callback.
     */
    private var currentType = ORIENTATION_TYPE_0

    interface ScreenOrientationChangeListener {
         fun onChange(orientation: Int)
    }

     fun init(context: Context, listener: ScreenOrientationChangeListener) {
        this.mScreenOrientationChangeListener = listener
        mOrientationEventListener = object : OrientationEventListener(context) {
            override fun onOrientationChanged(orientation: Int) {
                if (mScreenOrientationChangeListener == null) {
                    return
                }
                // Each band is a window around a right angle with dead zones between them, so an
                // angle such as 45 matches no branch and changes nothing. A change is reported
                // only once the display rotation agrees, and currentType is updated only after
                // reporting, so a rejected check is retried on the next sensor event.
                if (orientation > 340 || orientation < 20) {
                    if (currentType == ORIENTATION_TYPE_0)
                        return
                    if (getScreenRotation(context) != Surface.ROTATION_0)
                        return
                    mScreenOrientationChangeListener!!.onChange(ORIENTATION_TYPE_0)
                    currentType = ORIENTATION_TYPE_0
                } else if (71 <= orientation && 109 >= orientation) {
                    if (currentType == ORIENTATION_TYPE_90)
                        return
                    // Sensor 90 pairs with display ROTATION_270, and sensor 270 pairs with
                    // ROTATION_90 further down, not with the same-numbered rotation.
                    if (getScreenRotation(context) != Surface.ROTATION_270)
                        return
                    mScreenOrientationChangeListener!!.onChange(ORIENTATION_TYPE_90)
                    currentType = ORIENTATION_TYPE_90
                } else if (161 <= orientation && 199 >= orientation) {
                    if (currentType == ORIENTATION_TYPE_180)
                        return
                    if (getScreenRotation(context) != Surface.ROTATION_180)
                        return
                    mScreenOrientationChangeListener!!.onChange(ORIENTATION_TYPE_180)
                    currentType = ORIENTATION_TYPE_180
                } else if (251 <= orientation && 289 >= orientation) {
                    if (currentType == ORIENTATION_TYPE_270)
                        return
                    if (getScreenRotation(context) != Surface.ROTATION_90)
                        return
                    mScreenOrientationChangeListener!!.onChange(ORIENTATION_TYPE_270)
                    currentType = ORIENTATION_TYPE_270
                }
            }
        }
        enable()
    }

     fun getScreenRotation(context: Context): Int {
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        // A null display falls back to ROTATION_0, which lets only the 0-degree band report.
        return display?.rotation ?: Surface.ROTATION_0
    }

     fun enable() {
        // Before init there is no wrapped listener, so enable and disable do nothing.
        if (mOrientationEventListener != null)
            mOrientationEventListener!!.enable()
    }

     fun disable() {
        if (mOrientationEventListener != null)
            mOrientationEventListener!!.disable()
    }
}
