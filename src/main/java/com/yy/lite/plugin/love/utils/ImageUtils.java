/*
 * Bitmap helpers. Cropping and drawable conversion are delegated to ImageSaver with debug logging.
 * Rounded-rectangle cropping is done here by drawing a mask and blending it over the source, and
 * file names are checked for image extensions. getCropBitmapDrawable builds the mask, hands both
 * bitmaps to getMixBitmap, and then recycles them.
 */
package com.yy.lite.plugin.love.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yy.mobile.flutter.dreamer_base_plugin.logger.LoggerFacade;

import java.util.regex.Pattern;

import tv.athena.util.bitmap.ImageSaver;

public class ImageUtils {

    /**
     * Used with matches(), so the whole name must end in one of these lowercase extensions. No dot
     * is required, so "mypng" matches while "a.PNG" does not.
     */
    private static final Pattern IMAGE_PATTERN = Pattern.compile(".*?(gif|jpeg|png|jpg|bmp)");


    /**
     * 裁剪bitmap指定区域的图片
     *
     * @param bitmap   原图片
     * @param x        起始x坐标
     * @param y        起始y坐标
     * @param width    裁剪的宽度
     * @param height   裁剪的高度
     * @return 裁剪后的图片
     */
    @Nullable
    public static Bitmap cropBitmap(Bitmap bitmap, int x, int y, int width, int height, boolean recycleSource) {
        LoggerFacade.INSTANCE.logDebug("ImageUtils", "cropBitmap bitmap:%s width:%d height:%d x:%d y:%d", bitmap, width, height, x, y);
        return ImageSaver.cropBitmap(bitmap, x, y, width, height, recycleSource);
    }

    /**
     * bitmap指定区域裁剪，并生成新的Bitmap，原图片会被回收
     *
     * @param sourceBitmap 原图片
     * @param rx           为X方向上圆角的半径
     * @param ry           为Y方向上圆角的半径
     * @param left         要裁剪的区域左上顶点X坐标
     * @param top          要裁剪的区域左上顶点Y坐标
     * @param right        要裁剪的区域右下顶点X坐标
     * @param bottom       要裁剪的区域右下顶点Y坐标
     * @param porterMode   原图片与裁剪区域的混合模式
     * @return 经过裁剪的新的Bitmap对象
     */
    public static Bitmap getCropBitmapDrawable(@NonNull Bitmap sourceBitmap, int rx, int ry, int left, int top, int right, int bottom, PorterDuff.Mode porterMode) {
        LoggerFacade.INSTANCE.logDebug("ImageUtils", "getCropBitmapDrawable bitmap:%s drawable width: %d height: %d", sourceBitmap, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        // The mask is a transparent ARGB bitmap the size of the source with one opaque rounded
        // rectangle, so the blend mode decides what survives inside and outside it.
        Bitmap maskBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(maskBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        RectF rect = new RectF(left, top, right, bottom);
        canvas.drawRoundRect(rect, rx, ry, paint);
        Bitmap bitmap = getMixBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap, maskBitmap, porterMode);

        // Both inputs are recycled, so the caller must not draw or reuse sourceBitmap after this
        // call; only the blended copy remains usable.
        if (!sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
            LoggerFacade.INSTANCE.logWarning("ImageUtils", "getCropBitmapDrawable sourceBitmap recycle");
        }

        if (!maskBitmap.isRecycled()) {
            maskBitmap.recycle();
            LoggerFacade.INSTANCE.logWarning("ImageUtils", "getCropBitmapDrawable maskBitmap recycle");
        }

        return bitmap;

    }

    /**
     * 生成一个裁剪后的bitmap图片
     *
     * @param width   bitmap的宽度
     * @param height  bitmap的高度
     * @param rawMap  原图片
     * @param mask    遮罩图片
     * @param pdMode  bitmap根据parentbitmap进行裁切的依据
     * @return 混合后的图片
     */
    private static Bitmap getMixBitmap(int width, int height, Bitmap rawMap, Bitmap mask, PorterDuff.Mode pdMode) {
        LoggerFacade.INSTANCE.logDebug("ImageUtils", "getMixBitmap width = %d, height %d", width, height);
        Bitmap roundConcerImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundConcerImage);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        PorterDuffXfermode xfermode = new PorterDuffXfermode(pdMode);
        // The source is drawn first as the destination and the mask second as the blend source.
        // With PorterDuff.Mode.DST_IN, for example, the image is kept only where the rounded
        // rectangle is opaque.
        canvas.drawBitmap(rawMap, 0, 0, paint);
        paint.setXfermode(xfermode);
        canvas.drawBitmap(mask, 0, 0, paint);
        paint.setXfermode(null);
        return roundConcerImage;
    }


    /**
     * Drawable转化成Bitmap
     *
     * @param drawable 需要转换的Drawable对象
     * @return 经过转化的Bitmap对象
     */
    public static Bitmap convertToBitmapFromDrawable(@NonNull Drawable drawable) {
        LoggerFacade.INSTANCE.logDebug("ImageUtils", "convertToBitmapFromDrawable %s", drawable);
        return ImageSaver.convertToBitmap(drawable);
    }

    public static boolean isImageFile(String fileName) {
        // Null, empty and all-whitespace names are rejected before the pattern runs; the pattern
        // itself is matched against the untrimmed name.
        return fileName != null && fileName.trim().length() != 0
                && IMAGE_PATTERN.matcher(fileName).matches();
    }
}
