/*
 * Draws the line_divider drawable beneath each visible RecyclerView child, on top of the item
 * views. The drawable is loaded once at construction and reused for every child.
 */
package xyz.gardelix.utils.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import xyz.gardelix.app.R

class SimpleDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private var mDivider: Drawable? = null
    private val context: Context = context

    init {
        mDivider = ContextCompat.getDrawable(this.context, R.drawable.line_divider)
    }

    override fun onDrawOver(c: Canvas?, parent: RecyclerView, state: RecyclerView.State?) {
        val left = parent.paddingLeft
        // Dividers span the content width, leaving out the RecyclerView's left and right padding.
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            val params = child?.layoutParams as RecyclerView.LayoutParams?

            val top = (child?.bottom ?: 0) + (params?.bottomMargin ?: 0)
            // The divider starts at the child's bottom plus its bottom margin. For example, bottom
            // 200 and margin 8 place it from 208 down by the drawable's intrinsic height.
            val bottom = top + (mDivider?.intrinsicHeight ?: 0)

            mDivider?.setBounds(left, top, right, bottom)
            mDivider?.draw(c)
        }
    }
}
