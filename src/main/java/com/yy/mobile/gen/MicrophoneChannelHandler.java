/*
 * Serves Flutter's calls on the Microphone method channel by invoking the matching
 * MicrophoneChannelHandler method. isMicOpen, openMic and getMicProhibitedInfo pass a
 * FlyResultReply that wraps the channel result, so no reply is sent for them here. closeMic
 * replies with null as soon as it returns.
 */
package com.yy.mobile.gen;

import com.yy.mobile.gen.base.FlyCallback;
import com.yy.mobile.gen.base.FlyResultReply;
import com.yy.mobile.gen.model.MicProhibitedInfo;
import com.yy.mobile.gen.model.MicrophoneCode;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public interface MicrophoneChannelHandler {
  void isMicOpen(FlyCallback<Boolean> callback);

  void openMic(FlyCallback<MicrophoneCode> callback);

  void closeMic();

  void getMicProhibitedInfo(FlyCallback<MicProhibitedInfo> callback);

  static void setUp(BinaryMessenger binaryMessenger, MicrophoneChannelHandler api) {
    MethodChannel flyChannel =
        new MethodChannel(binaryMessenger, "com.yy.flutterchannel.Microphone");
    // A null api leaves the channel without a call handler.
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
                case "isMicOpen": {
                  // No reply is sent in this case because the FlyResultReply holds result. A
                  // second reply on the same Flutter result throws IllegalStateException.
                  api.isMicOpen(new FlyResultReply<Boolean>(result));
                  break;
                }

                case "openMic": {
                  api.openMic(new FlyResultReply<MicrophoneCode>(result));
                  break;
                }

                case "closeMic": {
                  api.closeMic();
                  result.success(null);
                  break;
                }

                case "getMicProhibitedInfo": {
                  api.getMicProhibitedInfo(new FlyResultReply<MicProhibitedInfo>(result));
                  break;
                }

                default:
                  {
                    result.notImplemented();
                  }
              }
            } catch (Exception e) {
              // Exceptions thrown synchronously by the api become error code "-10000"; exceptions
              // raised later inside a callback are not caught here.
              result.error("-10000", call.method + " is not found", e);
            }
          }
        });
  }
}
