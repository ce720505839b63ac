/*
 * Receives log calls from Flutter on the Logger method channel and forwards each one to the
 * matching level method of a LoggerChannelHandler. setUp installs one handler, and its five level
 * cases share a path. Each casts the arguments to a map and picks a model class in
 * com.yy.mobile.gen.model by the map's flyConcreteType entry. It builds the item through that
 * class's static fromMap, calls the level method, then replies with null. Any exception along the
 * way becomes an error reply instead of escaping the handler.
 */
package com.yy.mobile.gen;

import com.yy.mobile.gen.model.LoggerItem;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public interface LoggerChannelHandler {
  void error(LoggerItem logItem);

  void debug(LoggerItem logItem);

  void warn(LoggerItem logItem);

  void info(LoggerItem logItem);

  void verbose(LoggerItem logItem);

  static void setUp(BinaryMessenger binaryMessenger, LoggerChannelHandler api) {
    MethodChannel flyChannel =
        new MethodChannel(binaryMessenger, "com.yy.flutterchannel.Logger");
    // With a null api the channel object is created, but no call handler is set on it.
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
                case "error": {
                  // This cast is unchecked, so arguments that are not a map cause a
                  // ClassCastException, which lands in the catch below.
                  Map<String, Object> methodArguments = (Map<String, Object>) call.arguments;
                  // The sender chooses the class: a flyConcreteType of "LoggerItem" resolves to
                  // com.yy.mobile.gen.model.LoggerItem. A missing key fails with
                  // NullPointerException on toString, and an unknown name fails with
                  // ClassNotFoundException.
                  Class<?> modelClass =
                      Class.forName(
                          "com.yy.mobile.gen.model."
                              + methodArguments.get("flyConcreteType").toString());
                  // fromMap must be static and take a single Map, because it is looked up by that
                  // signature and invoked with a null receiver. The whole argument map, including
                  // flyConcreteType, is passed to it.
                  Object item =
                      modelClass
                          .getMethod("fromMap", new Class[] {Map.class})
                          .invoke(null, methodArguments);

                  // The built object must be a LoggerItem or a subclass; otherwise this cast
                  // throws and the error reply is sent instead of the success below.
                  api.error((LoggerItem) item);
                  result.success(null);
                  break;
                }

                case "debug": {
                  Map<String, Object> methodArguments = (Map<String, Object>) call.arguments;
                  Class<?> modelClass =
                      Class.forName(
                          "com.yy.mobile.gen.model."
                              + methodArguments.get("flyConcreteType").toString());
                  Object item =
                      modelClass
                          .getMethod("fromMap", new Class[] {Map.class})
                          .invoke(null, methodArguments);

                  api.debug((LoggerItem) item);
                  result.success(null);
                  break;
                }

                case "warn": {
                  Map<String, Object> methodArguments = (Map<String, Object>) call.arguments;
                  Class<?> modelClass =
                      Class.forName(
                          "com.yy.mobile.gen.model."
                              + methodArguments.get("flyConcreteType").toString());
                  Object item =
                      modelClass
                          .getMethod("fromMap", new Class[] {Map.class})
                          .invoke(null, methodArguments);

                  api.warn((LoggerItem) item);
                  result.success(null);
                  break;
                }

                case "info": {
                  Map<String, Object> methodArguments = (Map<String, Object>) call.arguments;
                  Class<?> modelClass =
                      Class.forName(
                          "com.yy.mobile.gen.model."
                              + methodArguments.get("flyConcreteType").toString());
                  Object item =
                      modelClass
                          .getMethod("fromMap", new Class[] {Map.class})
                          .invoke(null, methodArguments);

                  api.info((LoggerItem) item);
                  result.success(null);
                  break;
                }

                case "verbose": {
                  Map<String, Object> methodArguments = (Map<String, Object>) call.arguments;
                  Class<?> modelClass =
                      Class.forName(
                          "com.yy.mobile.gen.model."
                              + methodArguments.get("flyConcreteType").toString());
                  Object item =
                      modelClass
                          .getMethod("fromMap", new Class[] {Map.class})
                          .invoke(null, methodArguments);

                  api.verbose((LoggerItem) item);
                  result.success(null);
                  break;
                }

                // Method names other than the five levels get a not-implemented reply rather than
                // an error.
                default:
                  {
                    result.notImplemented();
                  }
              }
            } catch (Exception e) {
              // Every failure gets code "-10000" and a "not found" message, whether it is a bad
              // cast, a reflection error or an exception from the api. The cause is attached as
              // the error details.
              result.error("-10000", call.method + " is not found", e);
            }
          }
        });
  }
}
