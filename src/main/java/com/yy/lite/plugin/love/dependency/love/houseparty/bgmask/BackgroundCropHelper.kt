/*
 * Produces a rounded crop of a background drawable for a given pixel rectangle and caches it under
 * a caller-supplied key. getCropBg is the entry point. cropViewDrawableInBackground checks
 * ImageCacheHelper first and only on a miss pulls the source drawable from the callback.
 * getCropBitmapByLocation then turns the drawable into a bitmap, cuts out the rectangle and passes
 * it through ImageUtils.getCropBitmapDrawable with the radius. Only a successful result is wrapped
 * and stored, so a failed attempt is retried on the next call with the same key.
 */
package com.yy.lite.plugin.love.dependency.love.houseparty.bgmask

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.yy.base.logger.MLog
import com.yy.lite.plugin.love.ImageCacheHelper
import com.yy.lite.plugin.love.utils.ImageUtils

import tv.athena.util.image.ImageConfig

class BackgroundCropHelper {

    companion object {

        /**
         * Crops with ImageConfig.default and the radius step switched on. The callback is only
         * invoked on a cache miss, so its drawable is not requested when the key is already
         * cached.
         */
        @JvmStatic
        fun getCropBg(
            cacheKey: String,
            left: Int,
            top: Int,
            width: Int,
            height: Int,
            radius: Int,
            getBackgroundDrawableCallback: () -> Drawable?
        ): Drawable? {
            MLog.info(
                "BackgroundCropHelper",
                "getCropBg key:$cacheKey ;left:$left ;top: $top ; width:$width; height:$height; radius:$radius"
            )
            return cropViewDrawableInBackground(
                cacheKey,
                left,
                top,
                width,
                height,
                radius,
                getBackgroundDrawableCallback,
                ImageConfig.default
            )
        }

        /**
         * A cache hit is returned as is, whatever the other arguments are, because the key alone
         * identifies the entry.
         */
        private fun cropViewDrawableInBackground(
            key: String,
            left: Int,
            top: Int,
            width: Int,
            height: Int,
            radius: Int,
            getBackgroundDrawableCallback: () -> Drawable?,
            imageConfig: ImageConfig,
            selfRequestCrop: Boolean = true
        ): Drawable? {
            MLog.info("BackgroundCropHelper", "cropViewDrawableInBackground realKey:$key")
            val drawableRet = ImageCacheHelper.getBitmapWithOptions(key, imageConfig)
            if (drawableRet != null) {
                MLog.info("BackgroundCropHelper", "cropViewDrawableInBackground accept cache hit.")
                return drawableRet
            }
            // 计算Bitmap
            MLog.info("BackgroundCropHelper", "cropViewDrawableInBackground accept cache miss.")
            val positionArray = intArrayOf(left, top)
            val drawable = getBackgroundDrawableCallback.invoke()

            // A null drawable from the callback, a failed crop or an OutOfMemoryError while
            // cropping all leave cropBitmap null, and nothing is cached.
            val cropBitmap = drawable?.let {
                try {
                    getCropBitmapByLocation(
                        it, positionArray,
                        width,
                        height,
                        radius,
                        selfRequestCrop
                    )
                } catch (e: OutOfMemoryError) {
                    MLog.error("BackgroundCropHelper", "getCropBitmapByLocation failed for OOM")
                    null
                }
            }
            // make drawable
            var newDrawable: BitmapDrawable? = null
            if (cropBitmap != null) {
                newDrawable = BitmapDrawable(cropBitmap)
                ImageCacheHelper.putBitmapWithOptions(key, newDrawable, imageConfig)
            }
            return newDrawable
        }

        /**
         * selfRequestCrop chooses between returning the cut rectangle as is and passing it through
         * ImageUtils.getCropBitmapDrawable with the radius.
         */
        private fun getCropBitmapByLocation(
            drawable: Drawable,
            location: IntArray,
            needWidth: Int,
            needHeight: Int,
            radius: Int,
            selfRequestCrop: Boolean
        ): Bitmap? {
            MLog.info(
                "BackgroundCropHelper",
                "getCropBitmapByLocation posX: ${location[0]}; posY: ${location[1]} ; need width: $needWidth;need height:$needHeight"
            )
            var sourceBitmap: Bitmap? = ImageUtils.convertToBitmapFromDrawable(drawable)
            if (sourceBitmap == null) {
                return null
            }
            // Rejects a region lying wholly left of or above the source: left -50 with width 40
            // gives a right edge of -10, so null is returned before any crop.
            if (sourceBitmap == null || sourceBitmap.width <= 0 || sourceBitmap.height <= 0 ||
                location[0] + needWidth <= 0 || location[1] + needHeight <= 0
            ) {
                MLog.info(
                    "BackgroundCropHelper",
                    "getCropBitmapByLocation cropBitmap failed, sourceBitmap is null"
                )
                return null
            }
            // 裁剪区域在源图范围内时才裁剪
            if (location[0] + needWidth <= sourceBitmap.width && location[1] + needHeight <= sourceBitmap.height) {
                sourceBitmap = ImageUtils.cropBitmap(
                    sourceBitmap,
                    location[0],
                    location[1],
                    needWidth,
                    needHeight,
                    false
                )
            } else {
                MLog.info("BackgroundCropHelper", "getCropBitmapByLocation cropBitmap failed")
            }
            return if (sourceBitmap != null) {
                if (selfRequestCrop) {
                    // The radius is passed twice, followed by 0, 0 and the requested size; the
                    // bitmap returned here is the result.
                    ImageUtils.getCropBitmapDrawable(
                        sourceBitmap, radius, radius, 0, 0,
                        needWidth, needHeight, PorterDuff.Mode.XOR
                    )
                } else {
                    sourceBitmap
                }
            } else null
        }
    }



}
