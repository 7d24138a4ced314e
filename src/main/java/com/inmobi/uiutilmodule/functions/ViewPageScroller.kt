package com.inmobi.uiutilmodule.functions

import android.content.Context
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * A Scroller that makes every scroll a ViewPager starts last scrollDuration milliseconds.
 */
class ViewPageScroller(context: Context, private val scrollDuration: Int) : Scroller(context) {

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }
}

fun ViewPager.setViewPageScroller(viewPageScroller: ViewPageScroller) {
    try {
        // This reflects on ViewPager's private mScroller. If the field is missing or rejects the
        // value, the default stays.
        val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
        mScroller.isAccessible = true
        mScroller[this] = viewPageScroller
    } catch (e: NoSuchFieldException) {
        // The default scroller stays in place
    } catch (e: IllegalArgumentException) {
        // The default scroller stays in place
    } catch (e: IllegalAccessException) {
        // The default scroller stays in place
    }
}
