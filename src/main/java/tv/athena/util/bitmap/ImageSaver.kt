/*
 * Copies pixels between drawables and bitmaps: cropBitmap cuts out a region and may free its
 * source, and convertToBitmap renders a drawable into a fresh bitmap.
 */
package tv.athena.util.bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable

object ImageSaver {

    /**
     * The part of bitmap at (x, y) of width x height, as a new bitmap. With recycleSource the
     * source is recycled once it is no longer the result.
     */
    @JvmStatic
    fun cropBitmap(bitmap: Bitmap?, x: Int, y: Int, width: Int, height: Int, recycleSource: Boolean): Bitmap? {
        if (bitmap == null) {
            return null
        }
        // Out-of-range coordinates make createBitmap throw. A full-size crop of an immutable
        // source, for example 0, 0, 100, 100 on a 100x100 bitmap, may return the source itself.
        val cropped = Bitmap.createBitmap(bitmap, x, y, width, height)
        // The identity check keeps a full-size crop from recycling its own result.
        if (recycleSource && cropped !== bitmap) {
            bitmap.recycle()
        }
        return cropped
    }

    /**
     * Draws the drawable into a new ARGB_8888 bitmap of its intrinsic size (or its bounds when it
     * has none); null when both are empty. The result never shares pixels with the drawable, so
     * callers may recycle it.
     */
    @JvmStatic
    fun convertToBitmap(drawable: Drawable): Bitmap? {
        val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else drawable.bounds.width()
        val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else drawable.bounds.height()
        if (width <= 0 || height <= 0) {
            return null
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Drawing needs the bounds 0, 0, width, height; the old bounds are restored so the
        // drawable is left as the caller had it.
        val oldBounds = drawable.copyBounds()
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        drawable.bounds = oldBounds
        return bitmap
    }
}
