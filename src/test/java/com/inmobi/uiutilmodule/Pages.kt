/*
 * Shared test helpers: a fixed 1080 x 600 layout pass, a RecyclerView adapter of empty views, a
 * ViewPager hosted in a real activity, and one common check for page transformers. The other tests
 * build their pagers and pages from these, so their pixel expectations all rest on the same 1080 x
 * 600 size.
 */
package com.inmobi.uiutilmodule

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Both specs are EXACTLY and the layout starts at the origin, so sizes and offsets in tests do not
 * depend on any device screen.
 */
fun View.layOut() {
    measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 600)
}

/** Items of plain views, with the given layout params or none. */
fun adapterOf(count: Int, params: ViewGroup.LayoutParams? = null) = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = count
    // The same params object, when given, is set on every created view.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(View(parent.context).apply { params?.let { layoutParams = it } }) {}
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}

/** A ViewPager of three pages at 1080 x 600 in an activity's window: it makes no pages before that. */
fun pagerInActivity(): ViewPager {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val pager = ViewPager(activity)
    pager.adapter = object : PagerAdapter() {
        override fun getCount() = 3
        // Each page object is its view, so identity comparison matches them.
        override fun isViewFromObject(view: View, page: Any) = view === page
        override fun instantiateItem(container: ViewGroup, position: Int) = View(container.context).also { container.addView(it) }
        override fun destroyItem(container: ViewGroup, position: Int, page: Any) = container.removeView(page as View)
    }
    activity.setContentView(pager, ViewGroup.LayoutParams(1080, 600))
    // Running the queued main-thread work lets the window lay out the pager, so its pages exist
    // when it is returned.
    shadowOf(Looper.getMainLooper()).idle()
    return pager
}

/** A page beyond -1 or 1 is hidden, and one back from (0, 1] into [-1, 0] is reset. */
fun assertHidesAndResets(transform: (View, Float) -> Unit) {
    // The page is laid out first so it has a real size for transformers that translate by width.
    val page = View(RuntimeEnvironment.getApplication()).apply { layOut() }
    transform(page, -1.5f)
    assertEquals(0f, page.alpha)
    // Alpha is restored so the next assertion shows that 1.5 hides the page, not that -1.5 left it
    // hidden.
    page.alpha = 1f
    transform(page, 1.5f)
    assertEquals(0f, page.alpha)
    // A page at 0.5 is changed by the right-side branch; moving it to -0.5 checks that the
    // left-side branch undoes alpha, translation and both scales.
    transform(page, 0.5f)
    transform(page, -0.5f)
    assertEquals(listOf(1f, 0f, 0f, 1f, 1f), page.run { listOf(alpha, translationX, translationY, scaleX, scaleY) })
}
