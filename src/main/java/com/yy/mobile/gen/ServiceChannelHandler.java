/*
 * Serves Flutter's calls on the Service method channel and forwards them to a
 * ServiceChannelHandler. subscribeApp and unsubscribeApp turn a list of numbers into a list of
 * Long app ids. sendSvcData rebuilds a ServiceData model by reflection, using the argument map's
 * flyConcreteType entry and a static fromMap. Every case replies with null once the api returns.
 */
package com.yy.mobile.gen;

import com.yy.mobile.gen.model.ServiceData;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface ServiceChannelHandler {
  void subscribeApp(List<Long> appids);

  void unsubscribeApp(List<Long> appids);

  void sendSvcData(ServiceData requestSvcData);

  static void setUp(BinaryMessenger binaryMessenger, ServiceChannelHandler api) {
    MethodChannel flyChannel =
        new MethodChannel(binaryMessenger, "com.yy.flutterchannel.Service");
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
                case "subscribeApp": {
                  // Elements arrive as Number because Flutter's standard codec sends values that
                  // fit in 32 bits as Integer and larger ones as Long. For example, [7,
                  // 5000000000] becomes 7L and 5000000000L.
                  List<Number> methodArguments = (List<Number>) call.arguments;
                  List<Long> appids = new ArrayList<Long>();
                  // A null list or a null element throws NullPointerException, which is reported
                  // through the error reply. An empty list reaches the api as an empty list.
                  for (Number methodArgument : methodArguments) {
                    appids.add(methodArgument.longValue());
                  }
                  api.subscribeApp(appids);
                  result.success(null);
                  break;
                }

                case "unsubscribeApp": {
                  List<Number> methodArguments = (List<Number>) call.arguments;
                  List<Long> appids = new ArrayList<Long>();
                  for (Number methodArgument : methodArguments) {
                    appids.add(methodArgument.longValue());
                  }
                  api.unsubscribeApp(appids);
                  result.success(null);
                  break;
                }

                case "sendSvcData": {
                  Map<String, Object> methodArguments = (Map<String, Object>) call.arguments;
                  // The class name comes from flyConcreteType with com.yy.mobile.gen.model
                  // prefixed to it. Its static fromMap(Map) must produce a ServiceData or a
                  // subclass, or the cast below throws.
                  Class<?> modelClass =
                      Class.forName(
                          "com.yy.mobile.gen.model."
                              + methodArguments.get("flyConcreteType").toString());
                  Object requestSvcData =
                      modelClass
                          .getMethod("fromMap", new Class[] {Map.class})
                          .invoke(null, methodArguments);

                  api.sendSvcData((ServiceData) requestSvcData);
                  result.success(null);
                  break;
                }

                default:
                  {
                    result.notImplemented();
                  }
              }
            } catch (Exception e) {
              // Conversion errors, reflection failures and exceptions from the api all produce
              // code "-10000" with the method name in the message.
              result.error("-10000", call.method + " is not found", e);
            }
          }
        });
  }
}
