/*
 * Adds a full-size, center-cropped ImageView showing the default channel background bitmap to the
 * root view. It then hands that view to the registered LoveStreamMaskBusiness and pushes true into
 * that business's visibility relay. onCreate has to run before the business can snapshot the
 * background, and onDestroy only logs.
 */
package com.yy.lite.plugin.love.dependency.love.houseparty.bgmask

import android.widget.FrameLayout
import android.widget.ImageView
import android.view.ViewGroup

import com.yy.base.logger.MLog
import com.yy.lite.plugin.love.R
import com.yy.lite.plugin.love.dependency.love.lovebusiness.LoveBusinessManager
import com.yy.lite.plugin.love.utils.BitmapResourceUtils

import tv.athena.util.image.ImageConfig

class LoveBgController(private var rootView: ViewGroup) {

    private lateinit var bgView: ImageView

    fun onCreate() {
        MLog.info(TAG, "onCreate")
        bgView = ImageView(rootView.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        // 设置默认背景图
        val bitmap = BitmapResourceUtils.getCachedDrawable(
            R.drawable.love_default_channel_bg,
            ImageConfig.bigARGBImageConfig()).bitmap
        bgView.setImageBitmap(bitmap)
        rootView.addView(bgView, params)

        // This is skipped when no such business is registered, and the accept is skipped while the
        // relay is still null, which it is before the business's onAttach.
        LoveBusinessManager.getInstance().getBusiness(LoveStreamMaskBusiness::class.java)?.let {
            it.setViewRef(bgView)
            it.getVisibleRelay()?.accept(true)
        }
    }

    fun onDestroy() {
        MLog.info(TAG, "onDestroy")
    }

    companion object {
        private const val TAG = "YYLoveBgController"
    }
}
