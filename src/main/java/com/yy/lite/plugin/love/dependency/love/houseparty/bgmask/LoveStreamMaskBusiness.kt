/*
 * Gathers hollow rectangles from HollowRectHolder events into a set and publishes it through a
 * BehaviorRelay. It also holds a visibility relay and lazily snapshots the background ImageView
 * into a cached bitmap drawable. onAttach creates the relays and the event subscription, so the
 * getters return null before onAttach and again after onDestroy. The view comes in through
 * setViewRef and is held weakly. onDestroy recycles the cached bitmap, drops the relays and
 * disposes the subscription.
 */
package com.yy.lite.plugin.love.dependency.love.houseparty.bgmask

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import com.yy.base.logger.MLog
import com.yy.lite.plugin.love.DisposableUtils
import com.yy.lite.plugin.love.EventBus
import com.yy.lite.plugin.love.dependency.love.houseparty.bgmask.hollow.HollowRectHolder
import com.yy.lite.plugin.love.dependency.love.lovebusiness.AbstractLoveBusiness
import com.yy.lite.plugin.love.dependency.love.lovebusiness.LoveBusinessManager
import com.yy.mobile.gen.model.VideoHollowRect

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.lang.ref.WeakReference

class LoveStreamMaskBusiness : AbstractLoveBusiness(0) {

    // Hollow rects collected from MultiBgMaskLayerInfo events.
    private var hollowRectsRelay: BehaviorRelay<MutableSet<VideoHollowRect>>? = null

    private var visibleRelay: Relay<Boolean>? = null

    private var drawingCache: BitmapDrawable? = null

    private var viewRef: WeakReference<ImageView>? = null

    private var disposables: CompositeDisposable? = null

    fun getVisibleRelay() = visibleRelay

    /**
     * Subscribers get only non-empty sets, as a list copy, so the empty set from resetMaskInfo is
     * filtered out and they keep their last list.
     */
    fun getHollowRectList(): Observable<List<VideoHollowRect>>? = hollowRectsRelay?.hide()
        ?.filter { it.isNotEmpty() }
        ?.map { it.toList() }

    private fun getViewRef() = viewRef

    fun setViewRef(view: ImageView) {
        viewRef = WeakReference(view)
    }

    override fun onAttach(activity: FragmentActivity?) {
        MLog.info(logTag, "onCreate")
        super.onAttach(activity)
        disposables = CompositeDisposable()
        visibleRelay = BehaviorRelay.create<Boolean>()
        hollowRectsRelay = BehaviorRelay.create()
        disposables?.run {
            EventBus.getDefault().observeEvent(HollowRectHolder::class.java)?.subscribe {
                MLog.debug(logTag, "MultiBgMaskLayerInfoEventArg event")
                // The same set instance is mutated and re-emitted. A duplicate rect, by
                // VideoHollowRect equality, leaves the set unchanged, but the set is still
                // emitted.
                val rects = (hollowRectsRelay?.value ?: mutableSetOf())
                val added = rects.add(it.rect)
                MLog.debug(logTag, "MultiBgMaskLayerInfoEventArg add result:$added")
                hollowRectsRelay?.accept(rects)
            }?.let {
                add(it)
            }
        }
    }

    fun resetMaskInfo() {
        MLog.info(logTag, "resetMaskInfo")
        // Clear all hollowRects info.
        hollowRectsRelay?.accept(mutableSetOf())
    }

    fun getDrawingCache(): BitmapDrawable? {
        MLog.info(logTag, "getBackgroundViewDrawingCacheDrawable")
        // The drawable is built once and reused until onDestroy. A null build, from a missing view
        // or a failed allocation, is retried on the next call.
        if (null == drawingCache) {
            drawingCache = buildDrawingCache()
        }
        return drawingCache
    }

    private fun buildDrawingCache(): BitmapDrawable? {
        MLog.info(logTag, "build drawingCache start")
        // The view is read from whichever instance the manager has registered, not necessarily
        // this one. The method returns null when no instance is registered or the weak reference
        // was cleared.
        val view = LoveBusinessManager.getInstance()
            .getBusiness(LoveStreamMaskBusiness::class.java)?.getViewRef()?.get() ?: return null

        var drawable: BitmapDrawable? = null
        val bitmap = createViewBitmap(view)
        if (null != bitmap) {
            MLog.info(logTag, "build drawingCache got it:$bitmap")
            drawable = BitmapDrawable(view.context.resources, bitmap)
        }
        return drawable
    }

    private fun createViewBitmap(view: View): Bitmap? {
        val width = view.width
        val height = view.height
        var bitmap: Bitmap? = null
        try {
            // A zero width or height, as on a view not yet laid out, makes createBitmap throw; the
            // exception is caught below and null is returned. RGB_565 uses 2 bytes per pixel, so a
            // 1080x1920 view takes 4,147,200 bytes.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        } catch (err: OutOfMemoryError) {
            MLog.error(
                logTag,
                "buildViewDrawingCache failed, no enough memory space. size:(${width}*$height)"
            )
        } catch (e: Exception) {
            MLog.error(logTag, "buildViewDrawingCache failed, exception:${e.message}")
        }

        bitmap?.let {
            val canvas = Canvas(it)
            // The background is painted first, or white when there is none, and then the view's
            // own drawing goes on top.
            val background: Drawable? = view.background
            if (null != background) {
                background.draw(canvas)
            } else {
                canvas.drawColor(Color.WHITE)
            }

            view.draw(canvas)

            // Detaches the bitmap so the canvas no longer references it.
            canvas.setBitmap(null)
        }
        return bitmap
    }

    private fun destroyDrawingCache() {
        MLog.info(logTag, "destroyBgViewDrawingCache")
        if (null != drawingCache) {
            drawingCache?.bitmap?.let {
                if (!it.isRecycled) {
                    // The byte count is read before recycle so the log still shows the freed size.
                    val byteCount = it.byteCount
                    it.recycle()
                    MLog.debug(
                        logTag,
                        "destroyBgViewDrawingCache recycle bitmap:$it, byteCount:$byteCount"
                    )
                }
            }
        }
        drawingCache = null
    }

    override fun onDestroy() {
        MLog.info(logTag, "onDestroy")
        super.onDestroy()
        destroyDrawingCache()
        // Drops the weak reference now rather than waiting for the ImageView to be collected.
        viewRef?.clear()
        // After this, getVisibleRelay and getHollowRectList return null until onAttach runs again.
        visibleRelay = null
        hollowRectsRelay = null
        DisposableUtils.disposeIfNeeded(disposables)
        disposables = null
    }

    override fun getLogTag(): String = "LoveStreamMaskBusiness"
}
