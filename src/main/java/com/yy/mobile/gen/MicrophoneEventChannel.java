/*
 * Sends microphone state changes to Flutter. register passes this channel's name and a messenger
 * to FlyEventBus, and MicStateEvent turns a ChannelMicState into a map of eventName, set to
 * onMicStateUpdate, and the state's toMap output.
 */
package com.yy.mobile.gen;

import com.yy.mobile.gen.base.FlyBaseEvent;
import com.yy.mobile.gen.base.FlyEventBus;
import com.yy.mobile.gen.model.ChannelMicState;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.HashMap;
import java.util.Map;

public class MicrophoneEventChannel {
  public static String channelName = "com.yy.flutterchannel.MicrophoneEvent";

  public static void register(BinaryMessenger messenger) {
    FlyEventBus.registerChannel(channelName, messenger);
  }

  public static class MicStateEvent extends FlyBaseEvent {

    ChannelMicState state;

    @Override
    public String getChannelName() {
      return channelName;
    }

    public MicStateEvent(ChannelMicState state) {
      this.state = state;
    }

    @Override
    public Map<String, Object> getEventData() {
      Map<String, Object> eventDataMap = new HashMap<>();
      eventDataMap.put("eventName", getEventName());
      // The state is used without a check, so a null state throws NullPointerException when the
      // data is built.
      eventDataMap.put("eventData", this.state.toMap());
      return eventDataMap;
    }

    @Override
    public String getEventName() {
      return "onMicStateUpdate";
    }
  }
}
