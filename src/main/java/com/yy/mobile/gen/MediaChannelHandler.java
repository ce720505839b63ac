/*
 * Serves Flutter's calls on the Media method channel by unpacking each call's arguments and
 * invoking the matching MediaChannelHandler method. getVideoStreamInfo hands the channel result to
 * a FlyResultReply, while the other three methods reply with null as soon as the api returns.
 * setVideoHollowRect builds its rectangle model by reflection from the flyConcreteType entry of
 * the argument map.
 */
package com.yy.mobile.gen;

import com.yy.mobile.gen.base.FlyCallback;
import com.yy.mobile.gen.base.FlyResultReply;
import com.yy.mobile.gen.model.VideoHollowRect;
import com.yy.mobile.gen.model.VideoStreamInfo;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public interface MediaChannelHandler {
  void getVideoStreamInfo(Long uid, FlyCallback<VideoStreamInfo> callback);

  void enableRenderVolumeDisplay(Boolean open);

  void enableCaptureVolumeDisplay(Boolean open);

  void setVideoHollowRect(VideoHollowRect requestRect);

  static void setUp(BinaryMessenger binaryMessenger, MediaChannelHandler api) {
    MethodChannel flyChannel =
        new MethodChannel(binaryMessenger, "com.yy.flutterchannel.Media");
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
                case "getVideoStreamInfo": {
                  // The uid arrives as a Number because Flutter's standard codec sends small
                  // integers as Integer and larger ones as Long. longValue accepts both, so 42
                  // sent as an Integer becomes 42L.
                  Number uid = (Number) call.arguments;
                  // Unlike the cases below, no reply is sent here; result is handed to the
                  // FlyResultReply that is passed to the api.
                  api.getVideoStreamInfo(uid.longValue(), new FlyResultReply<VideoStreamInfo>(result));
                  break;
                }

                case "enableRenderVolumeDisplay": {
                  // A null argument is passed through as a null Boolean. A non-Boolean argument
                  // throws ClassCastException and produces the error reply.
                  Boolean open = (Boolean) call.arguments;
                  api.enableRenderVolumeDisplay(open);
                  result.success(null);
                  break;
                }

                case "enableCaptureVolumeDisplay": {
                  Boolean open = (Boolean) call.arguments;
                  api.enableCaptureVolumeDisplay(open);
                  result.success(null);
                  break;
                }

                case "setVideoHollowRect": {
                  Map<String, Object> methodArguments = (Map<String, Object>) call.arguments;
                  Class<?> modelClass =
                      Class.forName(
                          "com.yy.mobile.gen.model."
                              + methodArguments.get("flyConcreteType").toString());
                  // flyConcreteType names a class in com.yy.mobile.gen.model whose static
                  // fromMap(Map) builds the model. The result must be a VideoHollowRect, or the
                  // cast below throws.
                  Object requestRect =
                      modelClass
                          .getMethod("fromMap", new Class[] {Map.class})
                          .invoke(null, methodArguments);

                  api.setVideoHollowRect((VideoHollowRect) requestRect);
                  result.success(null);
                  break;
                }

                default:
                  {
                    result.notImplemented();
                  }
              }
            } catch (Exception e) {
              result.error("-10000", call.method + " is not found", e);
            }
          }
        });
  }
}
