/*
 * A GridLayoutManager that fixes every child's size to an equal share of the RecyclerView's padded
 * area. The width is split across spanCount spans and the height across rowCount rows. Each
 * generateLayoutParams path feeds its result through spanLayoutSize, so the size is set when the
 * params are made and uses the RecyclerView's size at that moment. Scrolling is turned off in both
 * directions, so the grid shows only what fits.
 */
package com.inmobi.uiutilmodule

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class FixedHeightGridLayoutManager : GridLayoutManager {
    /**
     * Divisor for the padded height. The XML constructor leaves it at 1, so each child built
     * through that constructor takes the whole padded height.
     */
    private var rowCount = 1

    /**
     * Lower bounds for the computed width and height. Nothing here assigns them, so at 0 they only
     * stop a size from going negative.
     */
    private var rowWidth = 0
    private var rowHeight = 0


    constructor(context: Context, spanCount: Int, rowCount: Int) : super(context, spanCount) {
        this.rowCount = rowCount
    }

    constructor(context: Context?, spanCount: Int, rowCount: Int, orientation: Int, reverseLayout: Boolean) : super(
        context, spanCount, orientation, reverseLayout
    ) {
        this.rowCount = rowCount
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    )

    /**
     * All three generate paths end in spanLayoutSize, whether the params come from defaults, XML
     * attributes or a copied ViewGroup.LayoutParams, so every new params object gets the fixed
     * size.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val params = super.generateDefaultLayoutParams()
        return spanLayoutSize(params)
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        val params = super.generateLayoutParams(c, attrs)
        return spanLayoutSize(params)
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        val params = super.generateLayoutParams(lp)
        return spanLayoutSize(params)
    }

    /**
     * Defers to GridLayoutManager. Params that pass this check are used as they are and are not
     * resized again.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        return super.checkLayoutParams(lp)
    }

    // Sizes each child to an equal share of the width per span and of the height per row,
    // so every child has the same fixed width and height.
    private fun spanLayoutSize(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {

        Log.d("FHGLM", "recyclerView width=" + width + " height=" + height)
        Log.d(
            "FHGLM",
            "paddingRight=" + paddingRight + " paddingLeft=" + paddingLeft + " \n" +
                    "layoutParams.rightMargin=" + layoutParams.rightMargin
                    + " layoutParams.leftMargin=" + layoutParams.leftMargin
        )

        // Uses the width inside the padding: 1080 px less 30 + 30 padding over 3 spans gives 340,
        // and 8 + 8 margins leave 324.
        layoutParams.width =
            Math.max(rowWidth, (horizontalSpace / spanCount.toDouble()).roundToInt() - layoutParams.rightMargin - layoutParams.leftMargin)

        Log.d(
            "FHGLM",
            "paddingBottom=" + paddingBottom + " paddingTop=" + paddingTop + " \n" +
                    "layoutParams.bottomMargin=" + layoutParams.bottomMargin
                    + " layoutParams.topMargin=" + layoutParams.topMargin
        )

        // Rows follow the same rule: a height of 600 less 30 + 30 padding over 2 rows gives 270,
        // minus the margins.
        layoutParams.height =
            Math.max(rowHeight, (verticalSpace / rowCount.toDouble()).roundToInt() - layoutParams.bottomMargin - layoutParams.topMargin)

        Log.d("FHGLM", "new layoutParams.width=" + layoutParams.width + " layoutParams.height=" + layoutParams.height)
        Log.d("FHGLM", "\\n\\n")

        return layoutParams
    }

    override fun canScrollVertically(): Boolean {
        // Disable vertical scrolling
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        // Disable horizontal scrolling
        return false
    }

    /**
     * Read fresh on each call. Before the RecyclerView is measured its width is 0, so this value
     * goes negative and Math.max clamps the child width to 0.
     */
    private val horizontalSpace: Int
        get() = width - paddingLeft - paddingRight
    private val verticalSpace: Int
        get() = height - paddingTop - paddingBottom
}
