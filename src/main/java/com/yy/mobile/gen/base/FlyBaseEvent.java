/*
 * Base for events sent through FlyEventBus. Subclasses supply the channel name that selects the
 * sink, the event name, and the payload map sent to Dart.
 */
package com.yy.mobile.gen.base;

import java.util.Map;

public abstract class FlyBaseEvent {
    public abstract String getChannelName();

    public abstract String getEventName();

    public abstract Map<String, Object> getEventData();

    @Override
    public String toString() {
        return "FlyBaseEvent{" +
                "channelName=" + getChannelName() +
                ",eventName=" + getEventName() +
                ",eventData=" + getEventData().toString() +
                "}";
    }
}
