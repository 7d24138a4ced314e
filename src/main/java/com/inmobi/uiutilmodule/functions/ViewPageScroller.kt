package com.inmobi.uiutilmodule.functions

import androidx.viewpager.widget.ViewPager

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
