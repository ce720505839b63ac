/*
 * Process-wide event bus: callers post any object and subscribers receive, as Observables filtered
 * by class, what is posted after they subscribe. One relay is shared through a lazily created
 * singleton.
 */
package com.yy.lite.plugin.love;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;

public class EventBus {
    private Relay<Object> relay;

    private EventBus() {
        // Serialized so that concurrent post calls from several threads reach subscribers one at a
        // time.
        this.relay = PublishRelay.create().toSerialized();
    }

    public static EventBus getDefault() {
        return SingletonHolder.INSTANCE;
    }

    public void post(Object o) {
        relay.accept(o);
    }

    /**
     * Filters by instanceof, so observing a supertype also delivers events of its subclasses.
     */
    public <T> Observable<T> observe(Class<T> eventType) {
        return relay.ofType(eventType);
    }

    public <T> Observable<T> observeEvent(Class<T> eventType) {
        return observe(eventType);
    }

    private static class SingletonHolder {
        private static final EventBus INSTANCE = new EventBus();
    }
}
