/*
 * Draws shaped mask views over the multi-person video area from the visibility and hollow-rect
 * streams of LoveStreamMaskBusiness. onCreateView combines the two streams and, on the main
 * thread, builds one View per rect while the mask is visible. Each view's size and margins come
 * from the rect in dp converted to pixels, and its background is a rounded crop of the business's
 * drawing cache from BackgroundCropHelper. Each view is handed to ActPlatformView and recorded in
 * maskViews. onDestroyView ends the subscription and onDestroy removes every recorded view.
 */
package com.yy.lite.plugin.love.dependency.love.houseparty.bgmask

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.yy.lite.plugin.love.R
import com.yy.lite.plugin.love.dependency.actview.ActPlatformView
import com.yy.lite.plugin.love.dependency.love.lovebusiness.LoveBusinessManager
import com.yy.lite.plugin.love.flutter.route.BaseComponent
import com.yy.lite.plugin.love.utils.ScreenInfo
import com.yy.lite.plugin.love.utils.dip2pixAccurate
import com.yy.mobile.flutter.dreamer_base_plugin.logger.LoggerFacade
import com.yy.mobile.gen.model.VideoHollowRect

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * 多人视频异形蒙层
 */
class YYLoveMultiVideoMaskComponent : BaseComponent() {

    /**
     * Set from the inflated layout in onCreateView; the mask views themselves are added through
     * ActPlatformView, not into this container.
     */
    private var maskContainer: FrameLayout? = null
    /**
     * Every view handed to ActPlatformView, across all emissions; it is emptied only in onDestroy,
     * after each view is removed.
     */
    private val maskViews = mutableListOf<View>()

    private val disposables = CompositeDisposable()

    companion object {
        private const val TAG = "YYLoveMultiVideoMaskComponent"

        fun newInstance(): YYLoveMultiVideoMaskComponent {
            LoggerFacade.logDebug(TAG, "newInstance this")
            return YYLoveMultiVideoMaskComponent()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LoggerFacade.logDebug(TAG, "onCreate this:%d", hashCode())
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Every mask view added is removed here.
        maskViews.forEach {
            ActPlatformView.removeMultiVideoMaskView(it)
        }
        maskViews.clear()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LoggerFacade.logDebug(TAG, "onCreateView this:%d", hashCode())
        super.onCreateView(inflater, container, savedInstanceState)
        val view =
            inflater.inflate(R.layout.lv_love_multi_video_mask_component, container, false)
        maskContainer = view.findViewById<View>(R.id.love_multi_video_mask_container) as FrameLayout
        // 订阅蒙层信息变化
        LoveBusinessManager.getInstance().getBusiness(LoveStreamMaskBusiness::class.java)
            ?.also { business ->
                val observable = Observable.combineLatest(
                    business.getVisibleRelay(),
                    business.getHollowRectList(),
                    MaskInfoCombiner
                )
                // combineLatest emits only after both relays have emitted once, then on each new
                // value from either, paired with the other's latest. Work is subscribed on the io
                // scheduler but delivered on the main thread. There, resetMaskInfo runs first, and
                // then each rect gets a new mask view built from the current drawing cache.
                val disposable = observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { pair: Pair<Boolean, List<VideoHollowRect>> ->
                        business.resetMaskInfo()
                        // An empty list adds nothing; a false flag or a missing drawing cache
                        // makes every rect log an error instead.
                        val visible = pair.first
                        pair.second.forEach { hollowRect ->
                            applyMaskForView(hollowRect, visible, business.getDrawingCache())
                        }
                    })
                disposables.add(disposable)
            }
        // If the business is not registered, no subscription is made and the view is returned
        // without masks.
        return view
    }

    private fun applyMaskForView(
        hollowRect: VideoHollowRect,
        visible: Boolean,
        drawable: BitmapDrawable?
    ) {
        LoggerFacade.logDebug(
            TAG,
            "onMaskFlutterMaskInfoReceiveRelay applyMaskForView:$hollowRect"
        )
        // With no attached activity the rect is skipped without logging.
        getActivity()?.also {
            // Each call here adds a new view, so the same rect arriving in a later emission adds
            // another one rather than replacing the first.
            if (visible && drawable != null) {
                createMaskView(hollowRect, it, drawable).also { pair ->
                    maskViews.add(pair.first)
                    ActPlatformView.addMultiVideoMaskView(pair.first, pair.second)
                }
            } else {
                LoggerFacade.logError(TAG, "applyMaskForView failed!")
            }
        }
    }

    private fun createMaskView(
        hollowRect: VideoHollowRect,
        activity: FragmentActivity,
        drawable: BitmapDrawable
    ): Pair<View, FrameLayout.LayoutParams> {
        val rect = hollowRect.rect
        // Rect fields are in dp. The converted pixel values serve as the layout margins, the crop
        // region and the cache key, so the crop lines up with where the view sits.
        val left = dip2pixAccurate(ScreenInfo.getInstance(), rect.left)
        val top = dip2pixAccurate(ScreenInfo.getInstance(), rect.top)
        val width = dip2pixAccurate(ScreenInfo.getInstance(), rect.width)
        val height = dip2pixAccurate(ScreenInfo.getInstance(), rect.height)

        val view = View(activity)
        // Position is expressed as top and left margins on these FrameLayout params.
        val frameLayoutParams = FrameLayout.LayoutParams(width, height)
        frameLayoutParams.topMargin = top
        frameLayoutParams.leftMargin = left
        LoggerFacade.logDebug(
            TAG,
            "createMaskView  onMaskFlutterMaskInfoReceiveRelay radius :${hollowRect.radius}; left $left; top:$top ;width:$width ;height:$height"
        )
        // The key depends only on position: left 12 and top 30 give "12_30_bg_cache_key". Size and
        // radius are not part of it, so rects at the same position share one cached crop.
        val key = "${left}_$top"
        val cacheKey = "${key}_bg_cache_key"
        // The lambda supplies the business's drawing cache as the crop source and is not called on
        // a cache hit. A failed crop returns null, leaving the view with no background.
        view.background = BackgroundCropHelper.getCropBg(
            cacheKey,
            left,
            top,
            width,
            height,
            dip2pixAccurate(
                ScreenInfo.getInstance(),
                hollowRect.radius
            )
        ) { drawable }
        return Pair(view, frameLayoutParams)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subscriptions end with the view, so later emissions never reach a destroyed view; the
        // composite stays usable for the next view.
        disposables.clear()
    }
}
