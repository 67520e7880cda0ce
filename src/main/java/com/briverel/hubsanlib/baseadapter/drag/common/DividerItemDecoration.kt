/*
 * Draws the theme's listDivider drawable after each visible RecyclerView child and reserves
 * matching space for it. The orientation, checked by setOrientation, makes onDraw paint under
 * items or to their right, and makes getItemOffsets add bottom or right spacing to match.
 */
package com.briverel.hubsanlib.baseadapter.drag.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/***
 * 分割线
 */
class DividerItemDecoration(
    context: Context,
    orientation: Int
) : RecyclerView.ItemDecoration() {
    private val mDivider: Drawable?
    private var mOrientation = 0

    companion object {
        const val HORIZONTAL_LIST = 0
        const val VERTICAL_LIST = 1
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }

    init {
        // A TypedArray must be recycled after reading, so the drawable is taken out before
        // recycle.
        val a = context.obtainStyledAttributes(ATTRS)
        mDivider = a.getDrawable(0)
        a.recycle()
        setOrientation(orientation)
    }

    fun setOrientation(orientation: Int) {
        // Only 0 and 1 are accepted; any other value throws.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw IllegalArgumentException("invalid orientation")
        }
        mOrientation = orientation
    }

    override fun onDraw(c: Canvas, parent: RecyclerView) {
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    fun drawVertical(c: Canvas?, parent: RecyclerView) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params =
                child.layoutParams as RecyclerView.LayoutParams
            // The divider starts just past the child's bottom margin. For example, a child bottom
            // of 100 with bottomMargin 4 and an intrinsic height of 2 paints from 104 to 106,
            // across the parent's padded width.
            val top = child.bottom + params.bottomMargin
            val bottom = top + mDivider!!.intrinsicHeight
            mDivider.setBounds(left, top, right, bottom)
            mDivider.draw(c!!)
        }
    }

    fun drawHorizontal(c: Canvas?, parent: RecyclerView) {
        val top = parent.paddingTop
        val bottom = parent.height - parent.paddingBottom
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params =
                child.layoutParams as RecyclerView.LayoutParams
            // This mirrors drawVertical: the divider starts right of the child's right margin and
            // spans the padded height.
            val left = child.right + params.rightMargin
            val right = left + mDivider!!.intrinsicWidth
            mDivider.setBounds(left, top, right, bottom)
            mDivider.draw(c!!)
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        itemPosition: Int,
        parent: RecyclerView
    ) {
        // Every item, including the last, gets space equal to the divider's intrinsic size. That
        // space is exactly where drawVertical and drawHorizontal paint.
        if (mOrientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, mDivider!!.intrinsicHeight)
        } else {
            outRect.set(0, 0, mDivider!!.intrinsicWidth, 0)
        }
    }

}
