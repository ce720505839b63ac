/*
 * Sends service data and service-channel state changes to Flutter over the ServiceEvent channel;
 * register first passes channelName and a messenger to FlyEventBus. Both events build a map with
 * two keys: eventName, which separates them on the shared channel, and eventData. data is sent as
 * its toMap output, while state is sent as a bare integer.
 */
package com.yy.mobile.gen;

import com.yy.mobile.gen.base.FlyBaseEvent;
import com.yy.mobile.gen.base.FlyEventBus;
import com.yy.mobile.gen.model.ServiceChannelState;
import com.yy.mobile.gen.model.ServiceData;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.HashMap;
import java.util.Map;

public class ServiceEventChannel {
  public static String channelName = "com.yy.flutterchannel.ServiceEvent";

  public static void register(BinaryMessenger messenger) {
    FlyEventBus.registerChannel(channelName, messenger);
  }

  public static class ServiceDataEvent extends FlyBaseEvent {

    ServiceData data;

    @Override
    public String getChannelName() {
      return channelName;
    }

    public ServiceDataEvent(ServiceData data) {
      this.data = data;
    }

    @Override
    public Map<String, Object> getEventData() {
      Map<String, Object> eventDataMap = new HashMap<>();
      eventDataMap.put("eventName", getEventName());
      eventDataMap.put("eventData", this.data.toMap());
      return eventDataMap;
    }

    @Override
    public String getEventName() {
      return "onServiceData";
    }
  }

  public static class ServiceChannelStateEvent extends FlyBaseEvent {

    ServiceChannelState state;

    @Override
    public String getChannelName() {
      return channelName;
    }

    public ServiceChannelStateEvent(ServiceChannelState state) {
      this.state = state;
    }

    @Override
    public Map<String, Object> getEventData() {
      Map<String, Object> eventDataMap = new HashMap<>();
      eventDataMap.put("eventName", getEventName());
      // ordinal is the constant's zero-based position in its enum, so the first constant is sent
      // as 0. Reordering or inserting constants changes the numbers Flutter receives.
      eventDataMap.put("eventData", this.state.ordinal());
      return eventDataMap;
    }

    @Override
    public String getEventName() {
      return "onServiceStateChanged";
    }
  }
}
