/*
 * Hosts one FrameLayout shared by every platform view made from this class, held in a companion
 * field. getView builds that layout on its first call and, when the creation params ask for it,
 * adds the view from the builder; later calls return the same layout. The static helpers first
 * detach a view from any current parent, then place it in the shared layout, with video views at
 * index 0 so that other content draws above them. Each helper does nothing while no layout exists,
 * and dispose clears the field so the next getView builds a new layout.
 */
package com.yy.lite.plugin.love.dependency.actview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.yy.base.logger.MLog
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.multi.AudienceMultiVideoView
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.platform.PlatformView

class ActPlatformView constructor(
    private val context: Context,
    private val messenger: BinaryMessenger,
    private val id: Int?,
    private val params: Map<String, Any>?,
    private val viewBuilder: () -> View?
) : PlatformView {

    companion object {
        private const val TAG = "ActPlatformView"
        /**
         * Null until the first getView and again after dispose; the ?. calls in every helper make
         * them do nothing in that state.
         */
        private var sharedLayout: FrameLayout? = null // 所有PlatformView共用的布局

        fun addActView(actView: View) {
            MLog.info(TAG, "addActView:${actView}")
            // A View can have only one parent, and addView throws IllegalStateException if the
            // view is still attached elsewhere, so it is removed first.
            if (actView.parent != null) {
                (actView.parent as ViewGroup).removeView(actView)
            }
            // Added last, so it draws above the children already in the layout.
            sharedLayout?.addView(actView)
            MLog.debug(TAG, "addView childCount:${sharedLayout?.childCount}")
            checkChildCount(sharedLayout)
        }

        fun addVideoView(videoView: AudienceMultiVideoView) {
            MLog.info(TAG, "addVideoView:$videoView")
            if (videoView.parent != null) {
                (videoView.parent as ViewGroup).removeView(videoView)
            }
            sharedLayout?.let {
                // 由于视频窗口是添加在礼物动画和贴纸下面的，所以通过index控制在视频展示窗口的正确层级
                // 先把要隐藏的View删除再添加到父布局中
                val list: MutableList<Int> = mutableListOf()
                for (i in 0..it.childCount) {
                    val childView = it.getChildAt(i)
                    // Only video views are collected; act and mask views keep their places.
                    if (childView != null && childView is AudienceMultiVideoView) {
                        list.add(i)
                    }
                }
                for (index in list) {
                    it.removeViewAt(index)
                }
                // Index 0 puts the new video first in drawing order, under gift animations and
                // stickers added at higher indices.
                it.addView(videoView, 0)

                checkChildCount(it)
            }
        }

        fun addMultiVideoMaskView(maskView: View, layoutParams: FrameLayout.LayoutParams) {
            MLog.info(TAG, "addMultiVideoMaskView:${maskView}")
            if (maskView.parent != null) {
                (maskView.parent as ViewGroup).removeView(maskView)
            }
            // The caller's layout params position the mask, which lands on top of the existing
            // children.
            sharedLayout?.addView(maskView, layoutParams)
            checkChildCount(sharedLayout)
        }

        fun removeMultiVideoMaskView(maskView: View) {
            MLog.info(TAG, "removeMultiVideoMaskView:${maskView}")
            sharedLayout?.apply {
                // Any exception from the removal is logged and not passed on to the caller.
                try {
                    removeView(maskView)
                } catch (e: Exception) {
                    MLog.error(TAG, "removeMultiVideoMaskView:${e}")
                }
            }
        }

        private fun checkChildCount(parentLayout: ViewGroup?) {
            parentLayout?.let {
                val childCount = it.childCount
                // A count of 0 or above 3 is only logged; no child is added or removed here.
                if (childCount != 1 && childCount != 2 && childCount != 3) {
                    MLog.error(TAG, "PlatformViewLayout's child count is wrong: $childCount")
                }
                return
            }
        }
    }

    override fun getView(): View {
        val needShowActView =
            if (params?.containsKey("needShowActView") == true) params["needShowActView"] as Boolean else false
        MLog.info(TAG, "getView() needShowActView:$needShowActView")
        var platformViewLayout = sharedLayout
        // Only the first instance since creation or dispose builds the layout and the act view;
        // later instances reuse it and ignore their own needShowActView and viewBuilder.
        if (platformViewLayout == null) {
            platformViewLayout = createLayout(context)
            sharedLayout = platformViewLayout

            if (needShowActView) {
                viewBuilder()?.let {
                    addActView(it)
                } // 如果不显示贴纸view，就不用去创建
            }
            MLog.info(TAG, "sLayout init.")
        }
        return platformViewLayout
    }

    private fun createLayout(context: Context): FrameLayout {
        val frameLayout = FrameLayout(context)
        frameLayout.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return frameLayout
    }

    override fun onFlutterViewAttached(flutterView: View) {
        MLog.debug(TAG, "onFlutterViewAttached")
    }

    override fun onFlutterViewDetached() {
        MLog.debug(TAG, "onFlutterViewDetached")
    }

    override fun dispose() {
        MLog.debug(TAG, "dispose")
        // Clears the field for all instances, so the next getView creates a fresh layout and asks
        // its builder for the act view again.
        sharedLayout = null
    }
}
