/*
 * Checks the blur renderer reached through BaseBiz renderBlurImage. A 32 x 8 PNG, red in its left
 * half and blue in its right, is written to the app's cache directory. The call names the source
 * file, the target file, a radius of 2 and the size. The answer must be the target path, the
 * decoded result must keep the width, and red and blue must mix at the seam while the far corners
 * stay pure.
 */
package com.yy.lite.plugin.love.dependency.base.serviceimpl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.yy.lite.plugin.love.callDart
import com.yy.lite.plugin.love.example.LoveHost
import com.yy.lite.plugin.love.model
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaServiceImplTest {

    @Test
    fun renderBlurImageWritesABlurredFileAndAnswersItsPath() {
        // The app's cache directory is writable under Robolectric, so the source and target files
        // live there.
        val dir = LoveHost.started().app.cacheDir
        val source = File(dir, "halves.png")
        val image = Bitmap.createBitmap(32, 8, Bitmap.Config.ARGB_8888)
        // Columns 0 to 15 are red and 16 to 31 are blue, so the seam lies between columns 15 and
        // 16.
        for (x in 0 until 32) for (y in 0 until 8) image.setPixel(x, y, if (x < 16) Color.RED else Color.BLUE)
        source.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val target = File(dir, "blurred.png")

        // Numbers are sent as Double, as Dart sends them, so the service must accept doubles for
        // the radius and size.
        val path = callDart("com.yy.flutterchannel.BaseBiz", "renderBlurImage", model("BlurImage",
            "imageUrl" to source.path, "filePath" to target.path, "radius" to 2.0, "width" to 32.0, "height" to 8.0)).value

        assertEquals(target.path, path)
        val blurred = BitmapFactory.decodeFile(target.path)
        assertEquals(32, blurred.width)
        // Column 15 is the last red column; with a blur it takes some blue, so both channels fall
        // strictly between 0 and 255.
        val seam = blurred.getPixel(15, 4)
        assertTrue(Color.red(seam) in 1..254 && Color.blue(seam) in 1..254) // red and blue mixed at the seam
        // The corners lie 15 or more columns from the seam, well beyond a radius of 2, so they
        // keep their pure colours.
        assertEquals(listOf(Color.RED, Color.BLUE), listOf(blurred.getPixel(0, 0), blurred.getPixel(31, 7)))
    }
}
