/*
 * Stores and looks up BitmapDrawables in one lazily created shared ImageMemoryCache. Keys come
 * either from the URL after https upgrading or, when an ImageConfig is given, from a size-prefixed
 * form of that URL. A bitmap is found only when the get call uses the same URL form and the same
 * options (or the same absence of options) as the put call.
 */
package com.yy.lite.plugin.love;

import android.graphics.drawable.BitmapDrawable;

import com.yy.base.utils.StringUtils;

import tv.athena.util.image.ImageConfig;

/**
 * @simple 图片缓存帮助
 */
public class ImageCacheHelper {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built cache to other
     * threads.
     */
    private static volatile ImageMemoryCache instance;

    private static ImageMemoryCache getInstance() {
        if (instance == null) {
            synchronized (ImageCacheHelper.class) {
                if (instance == null) {
                    instance = new ImageMemoryCache();
                }
            }
        }
        return instance;
    }

    /**
     * 重新整理url
     *
     * @param imageUrl origin url
     * @return new url
     */
    public static String normalizeUrl(String imageUrl) {
        if (StringUtils.isEmpty(imageUrl)) {
            return imageUrl;
        }

        // Upgrading in the key makes the http and https forms of an upgraded URL share one cache
        // entry.
        return HttpsParser.upgradeToHttps(imageUrl);
    }

    /**
     * 根据ImageConfig来生成缓存key
     *
     * @param imageUrl       原始url
     * @param width          宽度，拼接在 #W 之后
     * @param height         高度，拼接在 #H 之后
     * @return analysed url
     */
    public static String buildSizedKey(final String imageUrl, int width, int height) {
        if (StringUtils.isEmpty(imageUrl)) {
            return imageUrl;
        }

        // 处理https
        String match = HttpsParser.upgradeToHttps(imageUrl);
        if (match == null) {
            return null;
        }

        return new StringBuilder(match.length() + 12)
                .append("#W")
                .append(width)
                .append("#H")
                .append(height).append(match)
                .toString();
    }

    public static boolean putBitmap(String imageUrl, BitmapDrawable bitmap) {
        if (StringUtils.isEmpty(imageUrl)) {
            return false;
        }

        // Returns true once the URL is non-empty even if the cache ignores the put because the
        // bitmap is null.
        getInstance().put(normalizeUrl(imageUrl), bitmap);
        return true;
    }

    public static boolean putBitmapWithOptions(String imageUrl, BitmapDrawable bitmap, ImageConfig options) {
        if (StringUtils.isEmpty(imageUrl)) {
            return false;
        }

        if (options == null) {
            getInstance().put(normalizeUrl(imageUrl), bitmap);
        } else {
            // The key uses the precision's screen width and height, not the bitmap's own size.
            getInstance().put(buildSizedKey(imageUrl, options.getPrecision().getScreenWidth(), options.getPrecision().getScreenHeight()), bitmap);
        }
        return true;
    }


    public static BitmapDrawable getBitmap(String url) {
        // Null options make this use the same key as putBitmap.
        return getBitmapWithOptions(url, null);
    }


    public static BitmapDrawable getBitmapWithOptions(String url, ImageConfig options) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }

        if (options == null) {
            return getInstance().get(normalizeUrl(url));
        } else {
            return getInstance().get(buildSizedKey(url, options.getPrecision().getScreenWidth(), options.getPrecision().getScreenHeight()));
        }
    }


}
