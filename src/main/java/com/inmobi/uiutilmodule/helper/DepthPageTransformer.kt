/*
 * A ViewPager page transformer that gives pages a depth effect. Pages at or left of center stay at
 * full size and opacity. The page on the right is held in place against the slide, and as it nears
 * center it grows from 0.75 to full scale and becomes opaque. Pages beyond one width either side
 * are made invisible.
 */
package com.inmobi.uiutilmodule.helper

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class DepthPageTransformer : ViewPager.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        view.apply {
            val pageWidth = width

            when {
                position < -1 -> { // [-Infinity,-1)
                    alpha = 0f
                }
                position <= 0 -> { // [-1,0]

                    alpha = 1f
                    translationX = 0f
                    scaleX = 1f
                    scaleY = 1f
                }
                position <= 1 -> { // (0,1]

                    // Alpha falls by 1.2 per unit of position, so it is 0.4 at 0.5 and reaches 0
                    // near 0.83 rather than at 1.
                    alpha = (1 - position * 1.2).toFloat()

                    // Counteract the default slide transition
                    translationX = pageWidth * -position

                    // Scale the page down (between 0.75 and 1)
                    val scaleFactor = 0.75f + (1 - abs(position)) * (1 - 0.75f)

                    scaleX = scaleFactor
                    scaleY = scaleFactor
                }
                else -> { // (1,+Infinity]

                    alpha = 0f
                }
            }
        }
    }
}
