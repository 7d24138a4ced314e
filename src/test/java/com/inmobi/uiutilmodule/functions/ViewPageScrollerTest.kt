/*
 * Checks that a ViewPageScroller installed on a ViewPager reports the duration it was built with
 * after a smooth page change.
 */
package com.inmobi.uiutilmodule.functions

import com.inmobi.uiutilmodule.pagerInActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewPageScrollerTest {
    @Test
    fun pagerScrollsForTheGivenDuration() {
        val pager = pagerInActivity()
        val scroller = ViewPageScroller(pager.context, 1234)
        pager.setViewPageScroller(scroller)
        // Smooth-scrolling to the last page runs the installed scroller before its duration is
        // read.
        pager.setCurrentItem(2, true)
        assertEquals(1234, scroller.duration)
    }
}
