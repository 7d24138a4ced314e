/*
 * Checks, under Robolectric, where FixedHeightGridLayoutManager puts its cells in a padded 1080 x
 * 600 RecyclerView, and that it does not scroll. The cells helper installs the manager and an
 * adapter of plain views, lays the view out, then reads each child's bounds.
 */
package com.inmobi.uiutilmodule

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FixedHeightGridLayoutManagerTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Left, top, width and height of each cell of a 1080 x 600 RecyclerView with padding 30. */
    private fun cells(manager: RecyclerView.LayoutManager, count: Int): List<List<Int>> {
        val view = RecyclerView(context)
        view.setPadding(30, 30, 30, 30)
        view.layoutManager = manager
        view.adapter = adapterOf(count)
        view.layOut()
        // Child index stands for adapter position here, since every item is expected to fit on
        // screen and be attached.
        return (0 until count).map { view.getChildAt(it).run { listOf(left, top, width, height) } }
    }

    @Test
    fun cellsTileTheContentAreaWithoutScrolling() {
        val manager = FixedHeightGridLayoutManager(context, 3, 2)
        // Padding 30 leaves a 1020 x 540 content area: 1020 / 3 = 340 wide and 540 / 2 = 270 tall,
        // so lefts are 30, 370 and 710 and tops are 30 and 300, listed row by row.
        val expected = listOf(30, 300).flatMap { top -> listOf(30, 370, 710).map { left -> listOf(left, top, 340, 270) } }
        assertEquals(expected, cells(manager, 6))
        assertFalse(manager.canScrollHorizontally())
        assertFalse(manager.canScrollVertically())
    }

    @Test
    fun attributeConstructorMakesOneCellFillingTheContentArea() {
        // Expected: a single cell spanning the whole 1020 x 540 content area.
        assertEquals(listOf(listOf(30, 30, 1020, 540)), cells(FixedHeightGridLayoutManager(context, null, 0, 0), 1))
    }
}
