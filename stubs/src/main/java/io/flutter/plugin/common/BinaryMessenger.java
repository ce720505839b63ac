// Stand-in for Flutter's messenger: no codec, each channel name keeps its handler object (null removes it).
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMessageHandler(String channel, Object handler);
}
