/*
 * Disposes the given subscription only when it is non-null and not yet disposed, so repeated calls
 * do nothing.
 */
package com.yy.lite.plugin.love;

import androidx.annotation.Nullable;

import io.reactivex.disposables.Disposable;

/**
 * @simple 订阅关系管理
 */
public class DisposableUtils {

    public static void disposeIfNeeded(@Nullable Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
