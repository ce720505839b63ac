/*
 * Receives the outcome of a host operation: a result value or a FlyError.
 */
package com.yy.mobile.gen.base;

public interface FlyCallback<T> {
    void onSuccess(T result);

    void onError(FlyError error);
}
