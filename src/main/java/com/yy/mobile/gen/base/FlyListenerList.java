/*
 * Base for listener collections. addListener ignores null and any listener already present by
 * equals, so each listener is kept once, in insertion order.
 */
package com.yy.mobile.gen.base;

import java.util.ArrayList;
import java.util.List;

public abstract class FlyListenerList<T extends FlyListener> {
    protected boolean isDone = false;
    protected List<T> listeners = new ArrayList<>();

    public void addListener(T listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void clearListeners() {
        listeners.clear();
    }
}
