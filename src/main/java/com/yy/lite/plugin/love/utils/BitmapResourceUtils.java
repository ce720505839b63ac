/*
 * Loads drawable resources as bitmaps downsampled to the screen size given by ImageConfig, and
 * caches the resulting drawables. getCachedDrawable builds a key from the resource id and the
 * screen size, then checks ImageCacheHelper. On a miss it decodes through decodeResourceBitmap and
 * decodeSampledBitmapFromResourceId. That decode reads the image bounds first, picks a sample size
 * with calculateInSampleSize and exceedsMaxSize, and then decodes the pixels.
 */
package com.yy.lite.plugin.love.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

import com.yy.base.env.RuntimeContext;
import com.yy.base.logger.MLog;
import com.yy.lite.plugin.love.ImageCacheHelper;

import tv.athena.util.image.ImageConfig;

public class BitmapResourceUtils {
    public static BitmapDrawable getCachedDrawable(int resId, ImageConfig imageConfig){
        // 资源id+分辨率组成缓存的key
        String key = ImageCacheHelper.buildSizedKey(String.valueOf(resId), imageConfig.getPrecision().getScreenWidth(), imageConfig.getPrecision().getScreenHeight());
        BitmapDrawable bitmapDrawable = ImageCacheHelper.getBitmap(key);
        // On a cache miss with a non-positive id nothing is decoded and null is returned. A failed
        // decode still yields a drawable with no bitmap; it is returned but not cached, so the
        // next call tries again.
        if (bitmapDrawable == null && resId > 0){
            Bitmap bitmap = decodeResourceBitmap(RuntimeContext.sApplicationContext, resId, imageConfig);
            if (Build.VERSION.SDK_INT > 11) {
                bitmapDrawable = new BitmapDrawable(RuntimeContext.sApplicationContext.getResources(), bitmap);
            } else {
                bitmapDrawable = new BitmapDrawable(RuntimeContext.sApplicationContext.getResources(), bitmap);
            }
            if (bitmap != null) {
                // 把资源id+分辨率组成的key作为缓存的key
                ImageCacheHelper.putBitmap(key,bitmapDrawable);
            }
        }
        return bitmapDrawable;
    }
    /**
     * 计算缩放比例。
     *
     * @param options   参数
     * @param reqWidth  目标宽度
     * @param reqHeight 目标高度
     * @return inSampleSize
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // 计算出实际宽高和目标宽高的比率
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
            if (inSampleSize <= 0) {
                inSampleSize = 1;
            }
            // After the ratio step, the sample size keeps growing until the sampled pixel count is
            // at most twice the target area and neither side exceeds 4096. Example: 4000x3000 to
            // 1000x1000 gives ratios 4 and 3, so 3 is chosen. Then 12,000,000/9 is about 1.33
            // million, under 2,000,000, and 4000 is checked as 4000/2 = 2000, under 4096, so 3 is
            // returned.
            final float totalPixels = width * height;
            // 允许的最大像素数
            final float maxPixels = reqWidth * reqHeight * 2;

            while ((totalPixels / (inSampleSize * inSampleSize) > maxPixels)
                    || exceedsMaxSize(inSampleSize, width, height)) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    // 采样后的宽或高是否超过4096
    private static boolean exceedsMaxSize(int inSampleSize, int width, int height) {
        // Sizes above 2 are checked as the even value at or below them, so 3 is tested as 2 and 5
        // as 4.
        if (inSampleSize > 2) {
            inSampleSize = inSampleSize / 2 * 2;
        }

        if ((width / inSampleSize) > 4096) {
            return true;
        }

        if ((height / inSampleSize) > 4096) {
            return true;
        }

        return false;
    }

    public static Bitmap decodeResourceBitmap(Context context, int resourceId, ImageConfig imageConfig) {
        return decodeSampledBitmapFromResourceId(context, resourceId, imageConfig.getPrecision().getScreenWidth(), imageConfig.getPrecision().getScreenHeight(), imageConfig);
    }
    /**
     * 按目标尺寸采样解码本地资源id。
     *
     * @param reqWidth  经过转换后的宽度
     * @param reqHeight 经过转换后的高度
     */
    public static Bitmap decodeSampledBitmapFromResourceId(Context context,int resourceId, int reqWidth, int reqHeight, ImageConfig imageConfig) {
        Bitmap bitmap = null;
        // First decode with inJustDecodeBounds=true to check
        // dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Without an ImageConfig both decodes use RGB_565.
        options.inPreferredConfig = (imageConfig != null ? imageConfig.getTransparency().getBitmapConfig(): Bitmap.Config.RGB_565) ;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated.
        BitmapFactory.decodeResource(context.getResources(),resourceId, options);
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        try {
            bitmap = BitmapFactory.decodeResource(context.getResources(),resourceId, options);
        } catch (OutOfMemoryError e1) {
            MLog.error(e1, "decodeSampledBitmapFromResourceId oom.");
            System.gc();
        }
        return bitmap;
    }
}
