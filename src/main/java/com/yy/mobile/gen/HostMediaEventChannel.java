/*
 * Carries media updates for the host to Flutter over one shared event channel. register passes
 * channelName and a messenger to FlyEventBus. VideoStreamInfoEvent and VolumeInfoEvent each wrap
 * one model and build a map whose eventName key tells the two apart and whose eventData key holds
 * the model's toMap output.
 */
package com.yy.mobile.gen;

import com.yy.mobile.gen.base.FlyBaseEvent;
import com.yy.mobile.gen.base.FlyEventBus;
import com.yy.mobile.gen.model.AudioVolumeInfo;
import com.yy.mobile.gen.model.VideoStreamInfo;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.HashMap;
import java.util.Map;

public class HostMediaEventChannel {
  /**
   * Each getChannelName below reads this static field when it is called, so assigning a new value
   * changes the name that every event in this file reports from then on.
   */
  public static String channelName = "com.yy.flutterchannel.HostMediaEvent";

  public static void register(BinaryMessenger messenger) {
    FlyEventBus.registerChannel(channelName, messenger);
  }

  public static class VideoStreamInfoEvent extends FlyBaseEvent {

    VideoStreamInfo streamInfo;

    @Override
    public String getChannelName() {
      return channelName;
    }

    public VideoStreamInfoEvent(VideoStreamInfo streamInfo) {
      this.streamInfo = streamInfo;
    }

    @Override
    public Map<String, Object> getEventData() {
      Map<String, Object> eventDataMap = new HashMap<>();
      eventDataMap.put("eventName", getEventName());
      // Throws NullPointerException if the event was built with a null streamInfo; the same holds
      // for volumeInfo in the event below.
      eventDataMap.put("eventData", this.streamInfo.toMap());
      return eventDataMap;
    }

    @Override
    public String getEventName() {
      return "onVideoStreamInfoUpdate";
    }
  }

  public static class VolumeInfoEvent extends FlyBaseEvent {

    AudioVolumeInfo volumeInfo;

    @Override
    public String getChannelName() {
      return channelName;
    }

    public VolumeInfoEvent(AudioVolumeInfo volumeInfo) {
      this.volumeInfo = volumeInfo;
    }

    @Override
    public Map<String, Object> getEventData() {
      Map<String, Object> eventDataMap = new HashMap<>();
      eventDataMap.put("eventName", getEventName());
      eventDataMap.put("eventData", this.volumeInfo.toMap());
      return eventDataMap;
    }

    @Override
    public String getEventName() {
      return "onVolumeInfoUpdate";
    }
  }
}
