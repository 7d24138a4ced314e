package com.inmobi.uiutilmodule.transformers

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class DeepPageTransformation : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.apply {
            val pageHeight = height

            when {
                position < -1 -> { // [-Infinity,-1)
                    // This page is way off-screen above.
                    alpha = 0f
                }
                // Resets every changed property, because a page leaving the (0,1] branch keeps its
                // last translation and scale.
                position <= 0 -> { // [-1,0]
                    // Use the default slide transition when moving to the previous page
                    alpha = 1f
                    translationY = 0f
                    scaleX = 1f
                    scaleY = 1f
                }
                position <= 1 -> { // (0,1]
                    // Fade the page out.
                    alpha = 1 - position

                    // Counteract the default slide transition
                    translationY = pageHeight * -position

                    // Scale the page down (between MIN_SCALE and 1)
                    val scaleFactor =
                        MIN_SCALE + (1 - MIN_SCALE) * (1 - abs(position))
                    scaleX = scaleFactor
                    scaleY = scaleFactor
                }
                else -> { // (1,+Infinity]
                    // This page is way off-screen below.
                    alpha = 0f
                }
            }
        }
    }

    companion object {
        /**
         * The smallest scale, reached at position 1.
         */
        private const val MIN_SCALE = 0.93f
    }
}
