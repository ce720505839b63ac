/*
 * Serves Flutter's calls on the Mic method channel by invoking the matching MicChannelHandler
 * method. joinMicQueue, leaveMicQueue and getMicList take no arguments and reply with null once
 * the api returns. getChorusList and getMicMode hand the channel result to a FlyResultReply and
 * send no reply here.
 */
package com.yy.mobile.gen;

import com.yy.mobile.gen.base.FlyCallback;
import com.yy.mobile.gen.base.FlyResultReply;
import com.yy.mobile.gen.model.ChannelMicMode;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;

public interface MicChannelHandler {
  void joinMicQueue();

  void leaveMicQueue();

  void getMicList();

  void getChorusList(FlyCallback<List<Long>> callback);

  void getMicMode(FlyCallback<ChannelMicMode> callback);

  static void setUp(BinaryMessenger binaryMessenger, MicChannelHandler api) {
    MethodChannel flyChannel =
        new MethodChannel(binaryMessenger, "com.yy.flutterchannel.Mic");
    if (api == null) {
      return;
    }
    flyChannel.setMethodCallHandler(
        new MethodChannel.MethodCallHandler() {
          @Override
          @SuppressWarnings("unchecked")
          public void onMethodCall(MethodCall call, MethodChannel.Result result) {

            try {
              switch (call.method) {
                case "joinMicQueue": {
                  api.joinMicQueue();
                  result.success(null);
                  break;
                }

                case "leaveMicQueue": {
                  api.leaveMicQueue();
                  result.success(null);
                  break;
                }

                case "getMicList": {
                  // No list is returned to Flutter here: the reply is null right after the call.
                  api.getMicList();
                  result.success(null);
                  break;
                }

                case "getChorusList": {
                  // No reply is sent in this case; result is wrapped in the FlyResultReply given
                  // to the api.
                  api.getChorusList(new FlyResultReply<List<Long>>(result));
                  break;
                }

                case "getMicMode": {
                  api.getMicMode(new FlyResultReply<ChannelMicMode>(result));
                  break;
                }

                default:
                  {
                    result.notImplemented();
                  }
              }
            } catch (Exception e) {
              // Any exception thrown by an api method becomes code "-10000", with the method name
              // in the message.
              result.error("-10000", call.method + " is not found", e);
            }
          }
        });
  }
}
