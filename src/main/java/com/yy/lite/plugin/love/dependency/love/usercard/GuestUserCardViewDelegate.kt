/*
 * Guest card view: each lifecycle hook logs under its own tag and then runs the base behaviour, so
 * onViewCreate still shows the card through the live service.
 */
package com.yy.lite.plugin.love.dependency.love.usercard

import android.content.Context

import com.yy.base.logger.MLog

/**
 * 个人卡片统一写在这里
 */
class GuestUserCardViewDelegate(context : Context?) : BaseLoveUserCardViewDelegate(context) {

    companion object {
        const val TAG = "LoveGuestUserCardViewDelegate"
    }

    override  fun onCreate(){
        MLog.info(TAG, "onCreate")
        super.onCreate()
    }

    override fun onViewCreate(){
        MLog.info(TAG, "onViewCreate")
        super.onViewCreate()
    }

    override fun onDestroy(){
        MLog.info(TAG, "onDestroy")
        super.onDestroy()

    }
}
