/*
 * Describes how an image should be decoded by pairing a target size with a bitmap pixel format.
 * ImagePrecision scales the device screen width and height by a fixed ratio and caches the scaled
 * size on first read. If the screen lookup throws, it falls back to 300. ImageTransparency chooses
 * RGB_565 or ARGB_8888. The companion hands out two shared configurations that are built lazily
 * behind synchronized getters, and it builds a new full-size one on each call.
 */
package tv.athena.util.image

import android.graphics.Bitmap
import tv.athena.util.AppContextHolder
import tv.athena.util.ScreenUtils
import tv.athena.util.log.LogUtils

@Deprecated("old stuff")
class ImageConfig(imagePrecision: ImagePrecision, imageTransparency: ImageTransparency) {
    /**
     * The LOW default is always replaced in init, and the private setter keeps both properties
     * fixed after construction.
     */
    var precision = ImagePrecision.LOW
        private set
    var transparency = ImageTransparency.OPAQUE
        private set

    init {
        precision = imagePrecision
        transparency = imageTransparency
    }

    class ImagePrecision(precisionRatio: Float) {
        private val ratio: Float
        /**
         * A value of zero means not computed yet; any positive value is returned unchanged on
         * later reads.
         */
        private var cachedWidth = 0
        private var cachedHeight = 0
        @Deprecated("old stuff")
        val screenWidth: Int
            get() {
                // Example: a 1080 px wide screen with HALF (0.5) gives 540, and every later read
                // returns that 540 without querying the screen again.
                if (cachedWidth > 0) {
                    return cachedWidth
                }
                try {
                    cachedWidth = ScreenUtils.getScreenWidth(AppContextHolder.getContext())
                    // toInt truncates, so MINIMUM (0.1) on a 1080 px screen gives 108.
                    cachedWidth = (cachedWidth * ratio).toInt()
                    LogUtils.log("ImageConfig", "Screen width %d" + cachedWidth)
                } catch (e: Exception) {
                    // The fallback is positive, so it is cached as well and the screen lookup is
                    // not retried.
                    cachedWidth = 300
                    LogUtils.log("ImageConfig", "Screen width error, use default")
                }
                return cachedWidth
            }

        @Deprecated("old stuff")
        val screenHeight: Int
            get() {
                if (cachedHeight > 0) {
                    return cachedHeight
                }
                try {
                    cachedHeight = ScreenUtils.getScreenHeight(AppContextHolder.getContext())
                    LogUtils.log("ImageConfig", "Screen height %d" + cachedHeight)
                    // Scaling happens after the log call, so the logged height is the unscaled
                    // screen height.
                    cachedHeight = (cachedHeight * ratio).toInt()
                } catch (e: Exception) {
                    cachedHeight = 300
                    LogUtils.log("ImageConfig", "Screen height error, use default")
                }
                return cachedHeight
            }

        /**
         * Each shared precision keeps its own cache, so the screen is queried once per instance
         * rather than once per configuration.
         */
        companion object {
            @Deprecated("old stuff")
            @JvmField
            val FULL = ImagePrecision(1f)
            @Deprecated("old stuff")
            @JvmField
            val HALF = ImagePrecision(0.5f)
            @Deprecated("old stuff")
            @JvmField
            val LOW = ImagePrecision(0.3f)
            @Deprecated("old stuff")
            @JvmField
            val MINIMUM = ImagePrecision(0.1f)
        }

        init {
            ratio = precisionRatio
        }
    }

    /**
     * RGB_565 has no alpha and stores 2 bytes per pixel, while ARGB_8888 keeps alpha at 4 bytes
     * per pixel.
     */
    class ImageTransparency(val bitmapConfig: Bitmap.Config) {
        companion object {
            @Deprecated("old stuff")
            @JvmField
            val OPAQUE = ImageTransparency(Bitmap.Config.RGB_565)
            @Deprecated("old stuff")
            @JvmField
            val TRANSLUCENT = ImageTransparency(Bitmap.Config.ARGB_8888)
        }
    }

    companion object ImageConfigCompanion {
        /**
         * Stays null until default is first read, and is then reused for every later read.
         */
        private var defaultInstance: ImageConfig? = null

        private var lowPrecisionInstance: ImageConfig? = null

        // Lazily created shared configurations
        @Deprecated("old stuff")
        @get:Synchronized
        val default: ImageConfig
            get() {
                // The synchronized getter makes concurrent first reads build only one instance.
                var config = defaultInstance
                if (config == null) {
                    config = ImageConfig(ImagePrecision.HALF, ImageTransparency.TRANSLUCENT)
                    defaultInstance = config
                }
                return config
            }

        @get:Synchronized
        val lowPrecision: ImageConfig
            get() {
                var config = lowPrecisionInstance
                if (config == null) {
                    // Uses the 0.1 ratio with alpha, so a 1080 px screen gives 108 px wide images.
                    config = ImageConfig(ImagePrecision.MINIMUM, ImageTransparency.TRANSLUCENT)
                    lowPrecisionInstance = config
                }
                return config
            }

        // Full screen size with alpha, e.g. for a room background drawn under transparent parts.
        fun bigARGBImageConfig(): ImageConfig = ImageConfig(ImagePrecision.FULL, ImageTransparency.TRANSLUCENT)
    }

}
