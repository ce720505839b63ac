// Stand-in for Flutter's message codec type: messages pass here as Java objects, so nothing is encoded.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
