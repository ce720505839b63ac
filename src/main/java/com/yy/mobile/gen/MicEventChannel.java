/*
 * Sends chorus updates to Flutter over the MicEvent channel. register passes channelName and a
 * messenger to FlyEventBus. ChorusListEvent and InvitedToChorusEvent each hold one model and build
 * a map with two keys: eventName, which separates the two kinds on the shared channel, and
 * eventData, which holds the model's toMap output.
 */
package com.yy.mobile.gen;

import com.yy.mobile.gen.base.FlyBaseEvent;
import com.yy.mobile.gen.base.FlyEventBus;
import com.yy.mobile.gen.model.ChannelChorusList;
import com.yy.mobile.gen.model.InvitedToChorus;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.HashMap;
import java.util.Map;

public class MicEventChannel {
  public static String channelName = "com.yy.flutterchannel.MicEvent";

  public static void register(BinaryMessenger messenger) {
    FlyEventBus.registerChannel(channelName, messenger);
  }

  public static class ChorusListEvent extends FlyBaseEvent {

    ChannelChorusList chorusList;

    @Override
    public String getChannelName() {
      // Reads the static channelName at call time, so both events report the same name, including
      // any later value assigned to that field.
      return channelName;
    }

    public ChorusListEvent(ChannelChorusList chorusList) {
      this.chorusList = chorusList;
    }

    @Override
    public Map<String, Object> getEventData() {
      Map<String, Object> eventDataMap = new HashMap<>();
      eventDataMap.put("eventName", getEventName());
      // A null chorusList throws NullPointerException here; the same applies to invitedToChorus in
      // the event below.
      eventDataMap.put("eventData", this.chorusList.toMap());
      return eventDataMap;
    }

    @Override
    public String getEventName() {
      return "onChorusListUpdate";
    }
  }

  public static class InvitedToChorusEvent extends FlyBaseEvent {

    InvitedToChorus invitedToChorus;

    @Override
    public String getChannelName() {
      return channelName;
    }

    public InvitedToChorusEvent(InvitedToChorus invitedToChorus) {
      this.invitedToChorus = invitedToChorus;
    }

    @Override
    public Map<String, Object> getEventData() {
      Map<String, Object> eventDataMap = new HashMap<>();
      eventDataMap.put("eventName", getEventName());
      eventDataMap.put("eventData", this.invitedToChorus.toMap());
      return eventDataMap;
    }

    @Override
    public String getEventName() {
      return "onInvitedToChorus";
    }
  }
}
