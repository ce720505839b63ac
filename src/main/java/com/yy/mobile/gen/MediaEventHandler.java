/*
 * Delivers video location and user-info updates from Flutter, sent on the FlutterMediaEvent method
 * channel, to the VideoInfoListener objects held by one shared MediaEventHandler. registerChannel
 * installs the call handler. Each update case first converts the argument list of maps into model
 * objects, and only then calls every registered listener with the finished list. The listeners
 * list and the isDone flag come from FlyListenerList, and clear resets both.
 */
package com.yy.mobile.gen;

import com.yy.mobile.gen.base.FlyListener;
import com.yy.mobile.gen.base.FlyListenerList;
import com.yy.mobile.gen.model.VideoLocationInfo;
import com.yy.mobile.gen.model.VideoUserInfo;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MediaEventHandler extends FlyListenerList<MediaEventHandler.VideoInfoListener> {

    /**
     * The holder class is loaded on the first call, so the instance is created lazily and, by JVM
     * class-initialization rules, only once.
     */
    public static MediaEventHandler getInstance() {
        return MediaEventHandler.SingletonHolder.INSTANCE;
    }

    private MediaEventHandler() {
    }

    private static class SingletonHolder {
        private static final MediaEventHandler INSTANCE = new MediaEventHandler();
    }

    /**
     * Drops every listener and sets isDone back to false; any channel handler already installed
     * stays in place.
     */
    public void clear() {
        listeners.clear();
        isDone = false;
    }

    public void registerChannel(BinaryMessenger messenger) {
        // Each call builds a new MethodChannel with this name and installs this instance's handler
        // on it, so there is no api to null-check here.
        MethodChannel methodChannel = new MethodChannel(messenger, "com.yy.flutterchannel.FlutterMediaEvent");
        methodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {

                try {
                    switch (call.method) {
                        case "onUpdateVideoLocationInfos": {
                            // Every element is converted before any listener runs, so a malformed
                            // entry throws and produces the error reply with no listener notified.
                            // An empty list still notifies the listeners, with an empty list.
                            List<Map> eventDataMaps = (List<Map>) call.arguments;
                            List<VideoLocationInfo> eventData = new ArrayList<VideoLocationInfo>();
                            for (Map eventDataMap : eventDataMaps) {
                                eventData.add(VideoLocationInfo.fromMap(eventDataMap));
                            }
                            if (listeners != null && listeners.size() > 0) {
                                for (Iterator<VideoInfoListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                                    VideoInfoListener listener = iterator.next();
                                    // Every listener receives the same list instance. An exception
                                    // from one listener skips the rest and turns the reply into an
                                    // error.
                                    listener.onVideoLocationInfosUpdate(eventData);
                                }
                            }
                            result.success(null);
                            break;
                        }

                        case "onUpdateVideoUserInfos": {
                            List<Map> eventDataMaps = (List<Map>) call.arguments;
                            List<VideoUserInfo> eventData = new ArrayList<VideoUserInfo>();
                            for (Map eventDataMap : eventDataMaps) {
                                eventData.add(VideoUserInfo.fromMap(eventDataMap));
                            }
                            if (listeners != null && listeners.size() > 0) {
                                for (Iterator<VideoInfoListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                                    VideoInfoListener listener = iterator.next();
                                    listener.onVideoUserInfosUpdate(eventData);
                                }
                            }
                            result.success(null);
                            break;
                        }

                        default: {
                            result.notImplemented();
                        }
                    }
                } catch (Exception e) {
                    // Bad casts, failed conversions and listener exceptions all end here with code
                    // "-10000".
                    result.error("-10000", call.method + " is not found", e);
                }
            }
        });
    }

    /**
     * Listeners must implement both callbacks, because both update cases call into the same set of
     * listeners.
     */
    public interface VideoInfoListener extends FlyListener {
        void onVideoUserInfosUpdate(List<VideoUserInfo> videoUserInfos);
        void onVideoLocationInfosUpdate(List<VideoLocationInfo> videoLocationInfos);
    }
}
