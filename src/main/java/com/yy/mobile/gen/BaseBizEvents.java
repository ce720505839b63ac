/*
 * Builds the native-side events that tell Flutter about network reachability, login state and
 * entering or leaving a module. registerEventChannel hands channelName and a messenger to
 * FlyEventBus, and every event class here returns that same name from getChannelName, so all four
 * travel on one channel. Each event's getEventData returns a two-key map, eventName plus
 * eventData, with the payload already reduced to plain codec values: a ReachabilityInfo becomes
 * its toMap result, a ModuleType its ordinal, and a uid stays a Long.
 */
package com.yy.mobile.gen;

import com.yy.mobile.gen.base.FlyBaseEvent;
import com.yy.mobile.gen.base.FlyEventBus;
import com.yy.mobile.gen.model.ModuleType;
import com.yy.mobile.gen.model.ReachabilityInfo;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.HashMap;
import java.util.Map;

/**
 * Base business events sent to Flutter on the BaseBizEvent channel, told apart by "eventName".
 */
public class BaseBizEvents {
  /**
   * Shared by registerEventChannel and by all four getChannelName methods, which is what puts the
   * events on one channel.
   */
  public static String channelName = "com.yy.flutterchannel.BaseBizEvent";

  public static void registerEventChannel(BinaryMessenger messenger) {
    FlyEventBus.registerChannel(channelName, messenger);
  }

  public static class ReachabilityEvent extends FlyBaseEvent {

    ReachabilityInfo info;

    @Override
    public String getChannelName() {
      return channelName;
    }

    public ReachabilityEvent(ReachabilityInfo info) {
      this.info = info;
    }

    @Override
    public Map<String, Object> getEventData() {
      Map<String, Object> eventDataMap = new HashMap<>();
      eventDataMap.put("eventName", getEventName());
      // info must not be null, because toMap is called on it directly.
      eventDataMap.put("eventData", this.info.toMap());
      return eventDataMap;
    }

    @Override
    public String getEventName() {
      return "onReachabilityChange";
    }
  }

  public static class AuthStatusEvent extends FlyBaseEvent {

    /**
     * Goes out unchanged as eventData, so a null uid reaches Flutter as null.
     */
    Long uid;

    @Override
    public String getChannelName() {
      return channelName;
    }

    public AuthStatusEvent(Long uid) {
      this.uid = uid;
    }

    @Override
    public Map<String, Object> getEventData() {
      Map<String, Object> eventDataMap = new HashMap<>();
      eventDataMap.put("eventName", getEventName());
      eventDataMap.put("eventData", this.uid);
      return eventDataMap;
    }

    @Override
    public String getEventName() {
      return "onAuthStatusChange";
    }
  }

  public static class ModuleEnterEvent extends FlyBaseEvent {

    /**
     * Must not be null: getEventData calls ordinal on it.
     */
    ModuleType moduleType;

    @Override
    public String getChannelName() {
      return channelName;
    }

    public ModuleEnterEvent(ModuleType moduleType) {
      this.moduleType = moduleType;
    }

    @Override
    public Map<String, Object> getEventData() {
      Map<String, Object> eventDataMap = new HashMap<>();
      eventDataMap.put("eventName", getEventName());
      // The module is sent as its ModuleType ordinal, so love goes out as 0.
      eventDataMap.put("eventData", this.moduleType.ordinal());
      return eventDataMap;
    }

    @Override
    public String getEventName() {
      return "onModuleEnter";
    }
  }

  public static class ModuleLeaveEvent extends FlyBaseEvent {

    /**
     * Also sent as its ordinal, so enter and leave for the same module carry equal eventData and
     * differ only in eventName.
     */
    ModuleType moduleType;

    @Override
    public String getChannelName() {
      return channelName;
    }

    public ModuleLeaveEvent(ModuleType moduleType) {
      this.moduleType = moduleType;
    }

    @Override
    public Map<String, Object> getEventData() {
      Map<String, Object> eventDataMap = new HashMap<>();
      eventDataMap.put("eventName", getEventName());
      eventDataMap.put("eventData", this.moduleType.ordinal());
      return eventDataMap;
    }

    @Override
    public String getEventName() {
      return "onModuleLeave";
    }
  }
}
