/*
 * Drives DepthPageTransformer through a real ViewPager fake drag and checks the properties it
 * leaves on the current and next page, then reuses the shared hide-and-reset check.
 */
package com.inmobi.uiutilmodule.helper

import com.inmobi.uiutilmodule.assertHidesAndResets
import com.inmobi.uiutilmodule.pagerInActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DepthPageTransformerTest {
    @Test
    fun halfwayDragFadesAndShrinksTheNextPage() {
        val pager = pagerInActivity()
        pager.setPageTransformer(true, DepthPageTransformer())
        pager.beginFakeDrag()
        // Dragging 540 pixels is half of the 1080 width, so the next page sits at position 0.5.
        pager.fakeDragBy(-540f)
        // Pages are found by left edge, 0 and 1080, because child order is not tied to page
        // position.
        val pages = (0..1).map { i -> (0 until pager.childCount).map(pager::getChildAt).single { it.left == i * 1080 } }
        val properties = pages.map { it.run { listOf(alpha, translationX, scaleX, scaleY) } }
        assertEquals(listOf(listOf(1f, 0f, 1f, 1f), listOf(0.4f, -540f, 0.875f, 0.875f)), properties)
    }

    @Test
    fun hidesFarPagesAndResetsReturningOnes() {
        assertHidesAndResets(DepthPageTransformer()::transformPage)
    }
}
