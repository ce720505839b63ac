package com.yy.lite.plugin.love;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

import androidx.collection.LruCache;

/**
 * 基于LruCache的图片内存缓存，大小以KB计
 */
public class ImageMemoryCache {

    private static final String TAG = "com.yy.lite.plugin.love.ImageMemoryCache";

    /**
     * Memory cache config
     */
    public static class Config {

        /**
         * This is 15360 KB on API 21 and above and 10240 KB below. It is also the upper cap for
         * memCacheSize.
         */
        public static final int DEFAULT_MAX_SIZE = Build.VERSION.SDK_INT > 20 ? 15 * 1024 : 10 * 1024; // KB，15M 或 10M

        /**
         * The constructor always overwrites this through setMemCacheSizePercent, so 5 MB is never
         * the effective size.
         */
        private int memCacheSize = 5 * 1024;// KB 单位
        private boolean enabled = true;// 开关设置
        /**
         * Field initializers run before the constructor body, so this cap is already set when
         * setMemCacheSizePercent runs.
         */
        private int maxSize = DEFAULT_MAX_SIZE;// KB 单位

        public Config() {
            setMemCacheSizePercent(0.1f);
        }

        /**
         * Sets the memory cache size based on a percentage of the max available
         * VM memory. Eg. setting percent to 0.2 would set the memory cache to
         * one fifth of the available memory. Throws {@link IllegalArgumentException}
         * if percent is < 0.05 or > 0.8. memCacheSize is stored in kilobytes instead of
         * bytes as this will eventually be passed to construct a LruCache which takes an
         * int in its constructor.
         *
         * @param percent Percent of available app memory to use to size memory cache
         */
        public void setMemCacheSizePercent(float percent) {
            if (percent < 0.05f || percent > 0.8f) {
                throw new IllegalArgumentException("setMemCacheSizePercent - percent must be "
                        + "between 0.05 and 0.8 (inclusive)");
            }
            // For example, a 256 MB heap at 0.1 gives 26214 KB, which is capped to 15360 KB on API
            // 21+. The result is in KB, matching the units sizeOf reports.
            memCacheSize = Math.min(Math.round(percent * Runtime.getRuntime().maxMemory() / 1024),
                    maxSize);
        }

    }

    private int maxSize;// KB 单位
    private LruCache<String, BitmapDrawable> lruCache;

    public ImageMemoryCache(Config config) {
        // Only memCacheSize is read from the config. Changing the config later does not resize
        // this cache.
        maxSize = config.memCacheSize;
        initCache();
    }

    public ImageMemoryCache() {
        this(new Config());
    }

    private void initCache() {
        // The LruCache limit and every entry size are both in KB, so the cache holds about maxSize
        // KB of bitmap data.
        lruCache = new LruCache<String, BitmapDrawable>(maxSize) {

            // LruCache calls this on eviction, on explicit removal and on replacement by put.
            // evicted is false in the last two cases.
            @Override
            protected void entryRemoved(boolean evicted, String key, BitmapDrawable oldValue, BitmapDrawable newValue) {
                onEntryEvicted(evicted, key, oldValue, newValue);
            }

            @Override
            protected int sizeOf(String key, BitmapDrawable value) {
                return getEntrySize(key, value);
            }

            /**
             * Measure item size in kilobytes rather than units which is more
             * practical for a bitmap cache
             */
            protected int getEntrySize(String key, BitmapDrawable value) {
                // Bytes are floored to KB with a minimum of 1, so tiny or bitmap-less entries
                // still count toward the limit. For example, a 100x100 ARGB_8888 bitmap is 40000
                // bytes, which counts as 39 KB.
                final int bitmapSize = sizeOfBitmap(value) / 1024;
                return bitmapSize == 0 ? 1 : bitmapSize;
            }

            /**
             * Notify the removed entry that is no longer being cached
             */
            protected void onEntryEvicted(boolean evicted, String key, BitmapDrawable oldValue,
                                          BitmapDrawable newValue) {

            }

        };
    }

    /**
     * Adds this bitmap to this {@link ImageMemoryCache#lruCache}.
     */
    public void put(String key, BitmapDrawable value) {
        // Null keys or values are dropped here, because LruCache rejects nulls.
        if (key != null && value != null && lruCache != null) {
            lruCache.put(key, value);
        }
    }

    /**
     * Retrieve the value of key
     */
    public BitmapDrawable get(String key) {
        if (lruCache != null) {
            return lruCache.get(key);
        }
        return null;
    }


    /**
     * Get the size in bytes of a bitmap in a BitmapDrawable.
     *
     * @return size in bytes
     */
    @TargetApi(12)
    public static int sizeOfBitmap(BitmapDrawable value) {
        // value must be non-null. put filters nulls before sizeOf reaches this.
        final Bitmap bitmap = value.getBitmap();
        if (bitmap == null) {
            return 0;
        } else {
            // getByteCount exists from API 12. Both branches give row bytes times height.
            if (Build.VERSION.SDK_INT > 12) {
                return bitmap.getByteCount();
            } else {
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        }
    }
}
