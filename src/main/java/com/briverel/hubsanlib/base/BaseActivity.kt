package com.briverel.hubsanlib.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.briverel.hubsanlib.basemvp.BasePresenter
import java.lang.reflect.ParameterizedType

/**
 * Base of the view-binding screens: inflates the VB named by the subclass, builds its presenter
 * with initPreData and then calls initWidget. A screen whose VB is ViewBinding itself has no
 * layout.
 */
abstract class BaseActivity<P : BasePresenter<*>?, VB : ViewBinding?> : AppCompatActivity() {
    private var binding: ViewBinding? = null
    protected var mPresenter: P? = null

    @Suppress("UNCHECKED_CAST")
    protected val mVBind: VB
        get() = binding as VB

    val activity: Activity
        get() = this

    /** true: the screen draws under the status bar. */
    protected open val isUseFullScreenMode: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        binding?.let { setContentView(it.root) }
        setStatusBar()
        mPresenter = initPreData()
        initWidget()
    }

    private fun inflateBinding(): ViewBinding? {
        var type: Class<*>? = javaClass
        while (type != null) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType) {
                for (arg in generic.actualTypeArguments) {
                    if (arg is Class<*> && !arg.isInterface && ViewBinding::class.java.isAssignableFrom(arg)) {
                        return arg.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as ViewBinding
                    }
                }
            }
            type = type.superclass
        }
        return null
    }

    protected open fun setStatusBar() {
        if (isUseFullScreenMode) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    fun showShortToast(resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
    }

    fun showShortToast(text: String?) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    /** Shows the screen's content again, after a loading or error state. */
    fun showContent() {
        binding?.root?.visibility = android.view.View.VISIBLE
    }

    abstract fun initWidget()

    abstract fun initPreData(): P?

    override fun onDestroy() {
        mPresenter?.onDestroy()
        super.onDestroy()
    }
}
