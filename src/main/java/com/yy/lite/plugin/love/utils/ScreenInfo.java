/*
 * Holds screen metrics captured once from an Activity: density, short and long sides, measured
 * decor view size, status bar height and real display size. getInstance lazily creates the shared
 * instance. init fills the fields on its first call with a non-null Activity, and later calls do
 * nothing. Until then the getters return 0.
 */
package com.yy.lite.plugin.love.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

public class ScreenInfo {
    // 唯一实例引用
    private static ScreenInfo instance;
    // 屏幕密度
    private float density = 0;
    // DisplayMetrics（屏幕尺寸信息）
    private DisplayMetrics displayMetrics;
    // 屏幕短边
    private int screenShortSide = 0;
    // 屏幕长边
    private int screenLongSide = 0;
    // decorviewwidth
    private int decorViewWidth = 0;
    // decorviewheight
    private int decorViewHeight = 0;
    // 获取状态栏的高度
    private int statusBarHeight = 0;
    // 获取实际屏幕宽
    private int realWidth = 0;
    // 获取实际屏幕高
    private int realHeight = 0;
    // 确保只初始化一次
    private AtomicBoolean initialized = new AtomicBoolean(false);

    private ScreenInfo() {
    }

    public static ScreenInfo getInstance() {
        if (instance == null) {
            instance = new ScreenInfo();
        }
        return instance;
    }

    public void init(Activity activity) {
        if (activity == null) {
            return;
        }
        // compareAndSet lets only the first call take the snapshot, so metrics from a later
        // rotation or a different Activity are not picked up.
        if (initialized.compareAndSet(false, true)) {
            displayMetrics = activity.getResources().getDisplayMetrics();
            density = displayMetrics.density;
            screenShortSide = displayMetrics.widthPixels > displayMetrics.heightPixels ? displayMetrics.heightPixels : displayMetrics.widthPixels;
            screenLongSide = displayMetrics.widthPixels > displayMetrics.heightPixels ? displayMetrics.widthPixels: displayMetrics.heightPixels;
            // The measured decor view size is 0 if the view has not been measured yet, for example
            // when init runs in onCreate.
            decorViewWidth = getDecorViewWidth(activity);
            decorViewHeight = getDecorViewHeight(activity);
            statusBarHeight = getStatusBarHeight(activity);
            loadRealScreenSize(activity);
        }
    }

    // 获取屏幕密度
    public float getDensity() {
        return density;
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public int px2dp(float pxValue) {
        // Adding 0.5 before truncating rounds to the nearest dp: 31 px at density 2 gives 15.5 +
        // 0.5, so 16.
        return (int) (pxValue / density + 0.5f);
    }

    /**
     * 获取状态栏的高度
     */
    private int getStatusBarHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        int statusHeight;
        try {
            // The status bar height is read through reflection from the platform's internal
            // dimension resource. Any failure falls back to the top of the visible window frame.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusHeight = activity.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            Rect frame = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            statusHeight = frame.top;
        }
        return statusHeight;
    }

    /**
     * 获取DecorView的测量宽度
     */
    private int getDecorViewWidth(Activity activity) {
        return activity.getWindow().getDecorView().getMeasuredWidth();
    }

    /**
     * 获取DecorView的测量高度
     */
    private int getDecorViewHeight(Activity activity) {
        return activity.getWindow().getDecorView().getMeasuredHeight();
    }

    /**
     * 获取实际屏幕的尺寸 + 虚拟键尺寸
     */

    private void loadRealScreenSize(Activity activity) {
        WindowManager windowManager = (WindowManager) activity.
                getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // getRealSize includes system decorations such as the navigation bar. Before API 17
        // getSize is used instead, and it excludes them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManager.getDefaultDisplay().getRealSize(point);
        } else {
            windowManager.getDefaultDisplay().getSize(point);
        }
        realWidth = point.x;
        realHeight = point.y;
    }

    public int getRealWidth() {
        return realWidth;
    }

    public int getRealHeight() {
        return realHeight;
    }
}
