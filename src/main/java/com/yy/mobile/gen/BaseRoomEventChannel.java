/*
 * Publishes unread-state changes for private chats to Flutter. register hands this channel's name
 * and a messenger to FlyEventBus, and PrivateChatUnreadStateEvent turns its model into a map
 * holding the event name and the model's toMap output.
 */
package com.yy.mobile.gen;

import com.yy.mobile.gen.base.FlyBaseEvent;
import com.yy.mobile.gen.base.FlyEventBus;
import com.yy.mobile.gen.model.PrivateChatUnreadState;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.HashMap;
import java.util.Map;

public class BaseRoomEventChannel {
  public static String channelName = "com.yy.flutterchannel.BaseRoomEvent";

  public static void register(BinaryMessenger messenger) {
    FlyEventBus.registerChannel(channelName, messenger);
  }

  public static class PrivateChatUnreadStateEvent extends FlyBaseEvent {

    PrivateChatUnreadState state;

    @Override
    public String getChannelName() {
      return channelName;
    }

    public PrivateChatUnreadStateEvent(PrivateChatUnreadState state) {
      this.state = state;
    }

    @Override
    public Map<String, Object> getEventData() {
      Map<String, Object> eventDataMap = new HashMap<>();
      eventDataMap.put("eventName", getEventName());
      // The state field is used without a check, so an event built with a null state throws
      // NullPointerException when its data is requested.
      eventDataMap.put("eventData", this.state.toMap());
      return eventDataMap;
    }

    @Override
    public String getEventName() {
      return "onPrivateChatUnreadStateChange";
    }
  }
}
