package com.yy.mobile.gen.base;

import com.yy.mobile.gen.base.thread.MainThreadRunner;
import com.yy.mobile.gen.base.thread.log.LogUtils;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

import java.util.HashMap;

public class FlyEventBus {

    /**
     * Holds one sink per channel name, added only when Dart starts listening. The map is static
     * and shared by every channel.
     */
    private static HashMap<String, EventChannel.EventSink> eventSinks = new HashMap<>();

    public static void fire(FlyBaseEvent event) {
        // A registered channel with no listener yet has no entry here, so its events are logged
        // and dropped.
        if (eventSinks.containsKey(event.getChannelName())) {
            LogUtils.debug("FlyEventBus", "fire success " + event.toString());
            MainThreadRunner.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // The sink is read again on the main thread, when the Runnable runs.
                    EventChannel.EventSink eventSink = eventSinks.get(event.getChannelName());
                    if (eventSink != null) {
                        eventSink.success(event.getEventData());
                    }
                }
            });
        } else {
            LogUtils.error("FlyEventBus", "fire error, not found channel :" + event.toString());
        }
    }

    public static void registerChannel(final String channelName, BinaryMessenger binaryMessenger) {
        // This returns early only once a sink exists. A repeat call before the first onListen sets
        // a new stream handler on the same name.
        if (eventSinks.containsKey(channelName)) {
            return;
        }
        EventChannel flutterChannel = new EventChannel(binaryMessenger, channelName);
        flutterChannel.setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object o, EventChannel.EventSink eventSink) {
                LogUtils.info("FlyEventBus", "onListen channel = " + channelName);
                eventSinks.put(channelName, eventSink);
            }

            // The sink stays in the map after cancel, so fire() keeps sending to it.
            @Override
            public void onCancel(Object o) {
            }
        });
    }
}
