/*
 * Tests two ViewPager2 page transformers by fake-dragging a three-page pager and reading
 * properties of pages 0 and 1, plus the shared hide-and-reset check for DeepPageTransformation.
 * The drag helper lays the pager out at 1080 x 600 before dragging, so a drag of half the width or
 * height puts the next page at position 0.5.
 */
package com.inmobi.uiutilmodule.transformers

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.inmobi.uiutilmodule.adapterOf
import com.inmobi.uiutilmodule.assertHidesAndResets
import com.inmobi.uiutilmodule.layOut
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class TransformersTest {
    /** The current and the next page of a 1080 x 600 ViewPager2 dragged by the given pixels. */
    private fun drag(orientation: Int, transformer: ViewPager2.PageTransformer, pixels: Float): List<View> {
        val pager = ViewPager2(RuntimeEnvironment.getApplication())
        pager.orientation = orientation
        // ViewPager2 requires its pages to match the parent in both directions, hence the -1
        // (MATCH_PARENT) params.
        pager.adapter = adapterOf(3, ViewGroup.LayoutParams(-1, -1))
        pager.setPageTransformer(transformer)
        pager.layOut()
        pager.beginFakeDrag()
        // The distance is negated so a positive argument moves toward the next page.
        pager.fakeDragBy(-pixels)
        // The pager's first child is its inner RecyclerView, whose layout manager finds pages by
        // adapter position.
        val layoutManager = (pager.getChildAt(0) as RecyclerView).layoutManager!!
        return (0..1).map { layoutManager.findViewByPosition(it)!! }
    }

    @Test
    fun carouselScalesTheHeightOfBothPages() {
        val pages = drag(ViewPager2.ORIENTATION_HORIZONTAL, CarouselTransformer(), 540f)
        // Half a width apart, both pages keep full width and are shrunk in height to 0.925.
        assertEquals(listOf(listOf(1f, 0.925f), listOf(1f, 0.925f)), pages.map { listOf(it.scaleX, it.scaleY) })
    }

    @Test
    fun deepPageFadesAndShrinksTheNextPage() {
        // 300 pixels is half of the 600 height of the vertical pager.
        val pages = drag(ViewPager2.ORIENTATION_VERTICAL, DeepPageTransformation(), 300f)
        // Rounding to three decimals absorbs float error in the computed alpha and scales.
        val properties = pages.map { it.run { listOf(alpha, translationY, scaleX, scaleY).map { p -> (p * 1000).roundToInt() / 1000f } } }
        assertEquals(listOf(listOf(1f, 0f, 1f, 1f), listOf(0.5f, -300f, 0.965f, 0.965f)), properties)
    }

    @Test
    fun deepPageHidesFarPagesAndResetsReturningOnes() {
        assertHidesAndResets(DeepPageTransformation()::transformPage)
    }
}
