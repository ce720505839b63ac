// Stand-in for Flutter's standard codec (values pass as Java objects).
package io.flutter.plugin.common;

public class StandardMessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
