/*
 * Names the session event channel and defines three events that carry session updates to Dart
 * through FlyEventBus. Each event wraps one model object and reports the shared channel name, a
 * fixed event name and a payload map. The payload holds the event name under "eventName" and the
 * model's toMap() under "eventData". A fired event reaches Dart only after register has set up the
 * channel and Dart has started listening.
 */
package com.yy.mobile.gen;

import com.yy.mobile.gen.base.FlyBaseEvent;
import com.yy.mobile.gen.base.FlyEventBus;
import com.yy.mobile.gen.model.ChannelOnlineCount;
import com.yy.mobile.gen.model.ChannelTextChat;
import com.yy.mobile.gen.model.SubscribeStateInfo;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.HashMap;
import java.util.Map;

/*
   对端Session相关事件
*/
public class SessionEventChannel {

    /*
       事件通道名
    */
    public static String eventChannelName = "com.yy.flutterchannel.SessionEvent";
    /*
       订阅状态通知
    */
    public static class SubscribeStateEvent extends FlyBaseEvent {
        /**
         * Stored as given. A null info makes getEventData throw, and with it toString and firing.
         */
        SubscribeStateInfo info;
        @Override
        public String getChannelName() {
            return SessionEventChannel.eventChannelName;
        }

        public SubscribeStateEvent(SubscribeStateInfo info) {
            this.info = info;
        }

        @Override
        public Map<String, Object> getEventData() {
            // A fresh map is built on each call, e.g. {"eventName": "onSubscribeStateChange",
            // "eventData": info.toMap()}.
            Map<String, Object> map = new HashMap<>();
            map.put("eventName",getEventName());
            map.put("eventData",this.info.toMap());
            return map;
        }

        @Override
        public String getEventName() {
            // All three events share one channel, so this string is what tells them apart inside
            // the payload.
            return "onSubscribeStateChange";
        }
    }
    /*
       频道文本消息通知
    */
    public static class ChannelTextEvent extends FlyBaseEvent {
        ChannelTextChat chat;
        @Override
        public String getChannelName() {
            return SessionEventChannel.eventChannelName;
        }

        public ChannelTextEvent(ChannelTextChat chat) {
            this.chat = chat;
        }

        @Override
        public Map<String, Object> getEventData() {
            Map<String, Object> map = new HashMap<>();
            map.put("eventName",getEventName());
            map.put("eventData",this.chat.toMap());
            return map;
        }

        @Override
        public String getEventName() {
            return "onChannelTextArrived";
        }
    }
    /*
       频道内人数更新通知
    */
    public static class ChannelOnlineCountEvent extends FlyBaseEvent {
        ChannelOnlineCount count;
        @Override
        public String getChannelName() {
            return SessionEventChannel.eventChannelName;
        }

        public ChannelOnlineCountEvent(ChannelOnlineCount count) {
            this.count = count;
        }

        @Override
        public Map<String, Object> getEventData() {
            Map<String, Object> map = new HashMap<>();
            map.put("eventName",getEventName());
            map.put("eventData",this.count.toMap());
            return map;
        }

        @Override
        public String getEventName() {
            return "onChannelOnlineCountUpdate";
        }
    }

    public static void register(BinaryMessenger binaryMessenger) {
       // While a sink is already held under this name, FlyEventBus returns early, so repeat calls
       // while Dart listens change nothing.
       FlyEventBus.registerChannel(eventChannelName, binaryMessenger);
    }
}
