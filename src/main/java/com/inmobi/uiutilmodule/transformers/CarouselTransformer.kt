/*
 * Scales only page height: scaleY is 1 at center, 0.85 at position ±1, and keeps falling beyond
 * that, to 0.7 at 2.
 */
package com.inmobi.uiutilmodule.transformers

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class CarouselTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val minScale = 0.85f
        val pagerScrollFraction = 1 - abs(position)
        page.scaleY = minScale + pagerScrollFraction * 0.15f
    }
}
