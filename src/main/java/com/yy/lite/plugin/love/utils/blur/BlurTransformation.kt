/*
 * Blurs a remote image off the main thread. blur loads the image through Glide on an IO coroutine,
 * and boxBlur runs three separable box-blur rounds using blurRows. The PNG result is written to a
 * file, and the file's path is delivered on the main thread. blurRows blurs each row and writes
 * its output transposed, so calling it twice blurs rows, then columns, and restores the original
 * layout.
 */
package com.yy.lite.plugin.love.utils.blur

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.yy.base.logger.MLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.FileOutputStream

/**
 * Loads an image, blurs it and writes it as a PNG file.
 */
class BlurTransformation {

    /**
     * Loads imageUrl with Glide at about width x height (its own size when they are not positive),
     * blurs it with the given radius in pixels, writes it to filePath and hands filePath to callback
     * on the main thread. A failure is only logged; callback is not called then.
     */
    fun blur(
        context: Context,
        imageUrl: String,
        filePath: String,
        height: Double,
        width: Double,
        radius: Double,
        callback: (String) -> Unit
    ) {
        // GlobalScope means the work is not cancelled with any caller's lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // get() blocks until the load finishes, which is why this runs on the IO
                // dispatcher.
                val source = Glide.with(context).asBitmap().load(imageUrl)
                    .submit(targetSize(width), targetSize(height)).get()
                // toInt truncates: a radius of 2.9 blurs with 2, and 0 or less copies the image
                // unblurred.
                val blurred = boxBlur(source, radius.toInt())
                FileOutputStream(filePath).use { blurred.compress(Bitmap.CompressFormat.PNG, 100, it) }
                withContext(Dispatchers.Main) { callback(filePath) }
            } catch (e: Exception) {
                MLog.error(TAG, "blur $imageUrl failed", e)
            }
        }
    }

    /**
     * 200.7 gives 200; anything below 1, such as 0.5, asks Glide for the original size.
     */
    private fun targetSize(size: Double): Int = if (size >= 1) size.toInt() else Target.SIZE_ORIGINAL

    /**
     * Three horizontal and vertical box passes, which come close to a gaussian blur. The source
     * is left as it is.
     */
    private fun boxBlur(source: Bitmap, radius: Int): Bitmap {
        val w = source.width
        val h = source.height
        val pixels = IntArray(w * h)
        source.getPixels(pixels, 0, w, 0, 0, w, h)
        if (radius > 0) {
            val transposed = IntArray(w * h)
            repeat(3) {
                blurRows(pixels, transposed, w, h, radius)
                // The first call leaves a blurred, transposed h x w image in transposed; the
                // second blurs along what were columns and writes the result back as w x h into
                // pixels.
                blurRows(transposed, pixels, h, w, radius)
            }
        }
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        out.setPixels(pixels, 0, w, 0, 0, w, h)
        return out
    }

    /**
     * Averages each pixel of each row of src (w x h) over 2 * r + 1 pixels, edges repeated, and
     * writes the result transposed into dst (h x w).
     */
    private fun blurRows(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int) {
        val div = 2 * r + 1
        for (y in 0 until h) {
            val row = y * w
            var a = 0
            var red = 0
            var g = 0
            var b = 0
            // Primes the window for x = 0; with r = 1 it reads indices -1, 0 and 1, clamped to 0,
            // 0 and 1.
            for (i in -r..r) {
                val p = src[row + i.coerceIn(0, w - 1)]
                a += p ushr 24
                red += (p shr 16) and 0xff
                g += (p shr 8) and 0xff
                b += p and 0xff
            }
            for (x in 0 until w) {
                // Each channel sum is divided by div with integer truncation, so every channel
                // stays within 0 to 255 and the packed ARGB value stays valid.
                dst[x * h + y] = ((a / div) shl 24) or ((red / div) shl 16) or ((g / div) shl 8) or (b / div)
                // Slides the window right by adding the pixel at x + r + 1 and removing the one at
                // x - r, both clamped to the row. With r = 1 and a channel row of 10, 20, 30, 40,
                // the sums are 40, 60, 90 and 110, giving outputs 13, 20, 30 and 36.
                val pIn = src[row + (x + r + 1).coerceAtMost(w - 1)]
                val pOut = src[row + (x - r).coerceAtLeast(0)]
                a += (pIn ushr 24) - (pOut ushr 24)
                red += ((pIn shr 16) and 0xff) - ((pOut shr 16) and 0xff)
                g += ((pIn shr 8) and 0xff) - ((pOut shr 8) and 0xff)
                b += (pIn and 0xff) - (pOut and 0xff)
            }
        }
    }

    companion object {
        private const val TAG = "BlurTransformation"
    }
}
