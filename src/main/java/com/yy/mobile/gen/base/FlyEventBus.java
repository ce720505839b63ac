package com.yy.mobile.gen.base;

import com.yy.mobile.gen.base.thread.MainThreadRunner;
import com.yy.mobile.gen.base.thread.log.LogUtils;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

import java.util.concurrent.ConcurrentHashMap;

public class FlyEventBus {

    /**
     * Holds one sink per channel name, added only when Dart starts listening and removed when it
     * cancels. The map is static and shared by every channel and thread.
     */
    private static ConcurrentHashMap<String, EventChannel.EventSink> eventSinks = new ConcurrentHashMap<>();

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
        // This returns early only while a sink exists. A repeat call before onListen, or after
        // onCancel, sets a new stream handler on the same name.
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

            // The sink leaves the map on cancel, so fire() stops sending to it.
            @Override
            public void onCancel(Object o) {
                eventSinks.remove(channelName);
            }
        });
    }
}
