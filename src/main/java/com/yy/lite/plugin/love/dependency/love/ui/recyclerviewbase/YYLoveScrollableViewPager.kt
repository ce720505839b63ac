/*
 * A ViewPager that ignores swipes unless setCanScrollble enables them; while disabled, both touch
 * handlers return false without running the ViewPager code.
 */
package com.yy.lite.plugin.love.dependency.love.ui.recyclerviewbase

import android.content.Context
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class YYLoveScrollableViewPager :ViewPager {

    constructor(context:Context):super(context)

    /**
     * Defaults to false, so a new pager cannot be swiped.
     */
    private var canScroll:Boolean = false

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if(canScroll) super.onTouchEvent(ev) else false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if(canScroll) super.onInterceptTouchEvent(ev) else false
    }

    fun setCanScrollble(mIsCanScrollable:Boolean){
        canScroll = mIsCanScrollable
    }


}
