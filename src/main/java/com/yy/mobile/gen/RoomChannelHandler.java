/*
 * Bridges the BaseRoom method channel from Flutter to a native RoomChannelHandler.
 * registerBaseRoomChannel sets one handler that switches on the method name. The room actions take
 * no arguments and are answered with success(null) once the interface method returns.
 * hasPrivateChatUnreadMsg answers later through its Boolean callback, and updateCompere rebuilds
 * its model by reflection from the argument map. Unknown names get notImplemented, and any
 * exception becomes an error answer.
 */
package com.yy.mobile.gen;

import com.yy.mobile.gen.base.FlyCallback;
import com.yy.mobile.gen.base.FlyResultReply;
import com.yy.mobile.gen.model.CompereInfo;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

/**
 * Handles the room calls from Flutter on the BaseRoom channel.
 */
public interface RoomChannelHandler {
  void showBottomMoreSheet();

  void showChatInputView();

  void hasPrivateChatUnreadMsg(FlyCallback<Boolean> callback);

  void showPrivateChat();

  void showTopMoreSheet();

  void showSubRoomListPage();

  void roomMinimize();

  void showRoomUserListPage();

  void updateCompere(CompereInfo info);

  /**
   * Creates the BaseRoom channel and sets its handler. A null api returns before any handler is
   * set, and a later registration replaces this handler.
   */
  static void registerBaseRoomChannel(BinaryMessenger binaryMessenger, RoomChannelHandler api) {
    MethodChannel flyChannel =
        new MethodChannel(binaryMessenger, "com.yy.flutterchannel.BaseRoom");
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
                case "showBottomMoreSheet": {
                  api.showBottomMoreSheet();
                  // Answered only after the api call returns without throwing, so Result gets
                  // exactly one answer.
                  result.success(null);
                  break;
                }

                case "showChatInputView": {
                  api.showChatInputView();
                  result.success(null);
                  break;
                }

                case "hasPrivateChatUnreadMsg": {
                  // The reply object owns result here; the implementation answers through the
                  // callback.
                  api.hasPrivateChatUnreadMsg(new FlyResultReply<Boolean>(result));
                  break;
                }

                case "showPrivateChat": {
                  api.showPrivateChat();
                  result.success(null);
                  break;
                }

                case "showTopMoreSheet": {
                  api.showTopMoreSheet();
                  result.success(null);
                  break;
                }

                case "showSubRoomListPage": {
                  api.showSubRoomListPage();
                  result.success(null);
                  break;
                }

                case "roomMinimize": {
                  api.roomMinimize();
                  result.success(null);
                  break;
                }

                case "showRoomUserListPage": {
                  api.showRoomUserListPage();
                  result.success(null);
                  break;
                }

                case "updateCompere": {
                  Map<String, Object> methodArguments = (Map<String, Object>) call.arguments;
                  // The flyConcreteType value names a class in com.yy.mobile.gen.model whose
                  // static fromMap receives the whole map; for example, CompereInfo loads
                  // com.yy.mobile.gen.model.CompereInfo.
                  Class<?> modelClass =
                      Class.forName(
                          "com.yy.mobile.gen.model."
                              + methodArguments.get("flyConcreteType").toString());
                  Object info =
                      modelClass
                          .getMethod("fromMap", new Class[] {Map.class})
                          .invoke(null, methodArguments);

                  // A decoded object that is not a CompereInfo throws ClassCastException here,
                  // before the api sees it.
                  api.updateCompere((CompereInfo) info);
                  result.success(null);
                  break;
                }

                default:
                  {
                    result.notImplemented();
                  }
              }
            } catch (Exception e) {
              // Any exception from decoding or from a room action becomes error code -10000;
              // unknown names were already answered by notImplemented.
              result.error("-10000", call.method + " is not found", e);
            }
          }
        });
  }
}
