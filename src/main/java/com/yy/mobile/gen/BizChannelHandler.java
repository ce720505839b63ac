/*
 * Bridges the BaseBiz method channel from Flutter to a native BizChannelHandler implementation.
 * registerBaseBizChannel installs one handler that switches on the method name, turns the raw
 * codec arguments into Java values, and calls the matching interface method. Calls with no result
 * are answered with success(null) as soon as the interface method returns. Calls that produce a
 * value pass the Result inside a FlyResultReply, so the implementation answers later through its
 * FlyCallback. Model arguments are rebuilt by reflection from the flyConcreteType key, and any
 * exception thrown while decoding or during the call itself is turned into an error answer.
 */
package com.yy.mobile.gen;

import com.yy.mobile.gen.base.FlyCallback;
import com.yy.mobile.gen.base.FlyResultReply;
import com.yy.mobile.gen.model.AlbumImageAsset;
import com.yy.mobile.gen.model.BlurImage;
import com.yy.mobile.gen.model.HiidoReportEventInfo;
import com.yy.mobile.gen.model.PlatformInfo;
import com.yy.mobile.gen.model.ReachabilityInfo;
import com.yy.mobile.gen.model.ReportBaseModel;
import com.yy.mobile.gen.model.UserCardRequest;
import com.yy.mobile.gen.model.UserInfo;
import com.yy.mobile.gen.model.WalletInfo;
import com.yy.mobile.gen.model.WebPage;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Handles the base business calls from Flutter on the BaseBiz channel.
 */
public interface BizChannelHandler {
  void gotoRechargePage();

  void getReachabilityInfo(FlyCallback<ReachabilityInfo> callback);

  void openLink(String url, FlyCallback<Boolean> callback);

  void getCookies(FlyCallback<String> callback);

  void closeAllPopupPage();

  void showLoginDlg();

  void isLogined(FlyCallback<Boolean> callback);

  void getTicket(FlyCallback<String> callback);

  void getPlatformInfo(FlyCallback<PlatformInfo> callback);

  void reportHiidoEvent(HiidoReportEventInfo eventInfo);

  /**
   * Receives a fresh list of boxed longs built by the dispatcher, never the decoded list itself.
   */
  void batchQueryUserInfo(List<Long> uids, FlyCallback<Map<Long, UserInfo>> callback);

  void showUserCard(UserCardRequest request);

  void getKeyboardHeight(FlyCallback<Double> callback);

  void gotoBindPhoneNumberPage();

  void showShareSheet(String imagePath);

  void getUid(FlyCallback<Long> callback);

  void getHdid(FlyCallback<String> callback);

  void queryBalance(FlyCallback<List<WalletInfo>> callback);

  /**
   * Receives a non-null value widened to long from whatever Number the codec delivered; the same
   * holds for queryUserInfo and pickAlbumImage.
   */
  void setHeartStatProdId(Long prodId);

  void renderBlurImage(BlurImage image, FlyCallback<String> callback);

  void popCurrentPage();

  void report(ReportBaseModel model, FlyCallback<Boolean> callback);

  void showWebPage(WebPage page);

  void gotoAmethystRecharge();

  void queryUserInfo(Long uid, FlyCallback<UserInfo> callback);

  void getWebToken(FlyCallback<String> callback);

  void pickAlbumImage(Long limit, FlyCallback<List<AlbumImageAsset>> callback);

  /**
   * Receives the decoded argument list as it is, with no copy and no check that its elements are
   * Strings.
   */
  void uploadToBs2Service(List<String> paths, FlyCallback<List<String>> callback);

  void closePopupPage(String pageName);

  /**
   * Creates the BaseBiz channel on the messenger and, unless api is null, sets the one handler
   * that serves it. MethodChannel keeps a single handler, so registering again on the same
   * messenger and name replaces the earlier one.
   */
  static void registerBaseBizChannel(BinaryMessenger binaryMessenger, BizChannelHandler api) {
    MethodChannel flyChannel =
        new MethodChannel(binaryMessenger, "com.yy.flutterchannel.BaseBiz");
    // With a null api the method returns before setting any handler.
    if (api == null) {
      return;
    }
    flyChannel.setMethodCallHandler(
        new MethodChannel.MethodCallHandler() {
          @Override
          @SuppressWarnings("unchecked")
          public void onMethodCall(MethodCall call, MethodChannel.Result result) {

            try {
              // Case labels must match the method names Flutter sends exactly; any other name
              // falls through to notImplemented.
              switch (call.method) {
                case "gotoRechargePage": {
                  api.gotoRechargePage();
                  // Answered right after the api call returns. An exception from the api skips
                  // this line and the catch answers with an error instead, so Result is answered
                  // once either way.
                  result.success(null);
                  break;
                }

                case "getReachabilityInfo": {
                  // The reply holds result, so this case must not answer it; the implementation
                  // does so through the callback, possibly after this method has returned.
                  api.getReachabilityInfo(new FlyResultReply<ReachabilityInfo>(result));
                  break;
                }

                case "openLink": {
                  // A null argument reaches openLink as a null url; a non-String one throws
                  // ClassCastException, which the catch turns into an error.
                  String url = (String) call.arguments;
                  api.openLink(url, new FlyResultReply<Boolean>(result));
                  break;
                }

                case "getCookies": {
                  api.getCookies(new FlyResultReply<String>(result));
                  break;
                }

                case "closeAllPopupPage": {
                  api.closeAllPopupPage();
                  result.success(null);
                  break;
                }

                case "showLoginDlg": {
                  api.showLoginDlg();
                  result.success(null);
                  break;
                }

                case "isLogined": {
                  api.isLogined(new FlyResultReply<Boolean>(result));
                  break;
                }

                case "getTicket": {
                  api.getTicket(new FlyResultReply<String>(result));
                  break;
                }

                case "getPlatformInfo": {
                  api.getPlatformInfo(new FlyResultReply<PlatformInfo>(result));
                  break;
                }

                case "reportHiidoEvent": {
                  Map<String, Object> methodArguments = (Map<String, Object>) call.arguments;
                  // flyConcreteType picks the model class by simple name inside
                  // com.yy.mobile.gen.model, and that class's static fromMap builds it from the
                  // whole argument map, type key included. For example, flyConcreteType
                  // HiidoReportEventInfo loads com.yy.mobile.gen.model.HiidoReportEventInfo and
                  // calls its fromMap(map). A missing key, an unknown class or a missing fromMap
                  // throws and ends in the catch.
                  Class<?> modelClass =
                      Class.forName(
                          "com.yy.mobile.gen.model."
                              + methodArguments.get("flyConcreteType").toString());
                  Object eventInfo =
                      modelClass
                          .getMethod("fromMap", new Class[] {Map.class})
                          .invoke(null, methodArguments);

                  // The cast accepts the parameter type or any subclass of it; anything else
                  // throws ClassCastException before the api is called.
                  api.reportHiidoEvent((HiidoReportEventInfo) eventInfo);
                  result.success(null);
                  break;
                }

                case "batchQueryUserInfo": {
                  // Uids can arrive as Integer or Long depending on their size, so each one is
                  // widened to long into a new list the api may change.
                  List<Number> methodArguments = (List<Number>) call.arguments;
                  List<Long> uids = new ArrayList<Long>();
                  for (Number methodArgument : methodArguments) {
                    uids.add(methodArgument.longValue());
                  }
                  api.batchQueryUserInfo(uids, new FlyResultReply<Map<Long, UserInfo>>(result));
                  break;
                }

                case "showUserCard": {
                  Map<String, Object> methodArguments = (Map<String, Object>) call.arguments;
                  // Same reflective decoding as reportHiidoEvent, with the result cast to
                  // UserCardRequest.
                  Class<?> modelClass =
                      Class.forName(
                          "com.yy.mobile.gen.model."
                              + methodArguments.get("flyConcreteType").toString());
                  Object request =
                      modelClass
                          .getMethod("fromMap", new Class[] {Map.class})
                          .invoke(null, methodArguments);

                  api.showUserCard((UserCardRequest) request);
                  result.success(null);
                  break;
                }

                case "getKeyboardHeight": {
                  api.getKeyboardHeight(new FlyResultReply<Double>(result));
                  break;
                }

                case "gotoBindPhoneNumberPage": {
                  api.gotoBindPhoneNumberPage();
                  result.success(null);
                  break;
                }

                case "showShareSheet": {
                  // imagePath is null when Flutter sends no argument, and it is passed on
                  // unchecked.
                  String imagePath = (String) call.arguments;
                  api.showShareSheet(imagePath);
                  result.success(null);
                  break;
                }

                case "getUid": {
                  api.getUid(new FlyResultReply<Long>(result));
                  break;
                }

                case "getHdid": {
                  api.getHdid(new FlyResultReply<String>(result));
                  break;
                }

                case "queryBalance": {
                  api.queryBalance(new FlyResultReply<List<WalletInfo>>(result));
                  break;
                }

                case "setHeartStatProdId": {
                  // The standard codec sends a Dart int as Integer or Long depending on its size,
                  // so the value is read as Number: 42 arrives as Integer 42 and is passed on as
                  // 42L. A null argument throws here and becomes an error answer.
                  Number prodId = (Number) call.arguments;
                  api.setHeartStatProdId(prodId.longValue());
                  result.success(null);
                  break;
                }

                case "renderBlurImage": {
                  Map<String, Object> methodArguments = (Map<String, Object>) call.arguments;
                  Class<?> modelClass =
                      Class.forName(
                          "com.yy.mobile.gen.model."
                              + methodArguments.get("flyConcreteType").toString());
                  Object image =
                      modelClass
                          .getMethod("fromMap", new Class[] {Map.class})
                          .invoke(null, methodArguments);

                  // Decoded like the other models, then answered later through the String
                  // callback.
                  api.renderBlurImage((BlurImage) image, new FlyResultReply<String>(result));
                  break;
                }

                case "popCurrentPage": {
                  api.popCurrentPage();
                  result.success(null);
                  break;
                }

                case "report": {
                  // "flyConcreteType" names the report subclass, e.g. ReportUserModel.
                  Map<String, Object> methodArguments = (Map<String, Object>) call.arguments;
                  // Because the concrete class comes from the map, the implementation receives the
                  // runtime subclass; the cast only checks that it is a ReportBaseModel.
                  Class<?> modelClass =
                      Class.forName(
                          "com.yy.mobile.gen.model."
                              + methodArguments.get("flyConcreteType").toString());
                  Object model =
                      modelClass
                          .getMethod("fromMap", new Class[] {Map.class})
                          .invoke(null, methodArguments);

                  api.report((ReportBaseModel) model, new FlyResultReply<Boolean>(result));
                  break;
                }

                case "showWebPage": {
                  Map<String, Object> methodArguments = (Map<String, Object>) call.arguments;
                  Class<?> modelClass =
                      Class.forName(
                          "com.yy.mobile.gen.model."
                              + methodArguments.get("flyConcreteType").toString());
                  Object page =
                      modelClass
                          .getMethod("fromMap", new Class[] {Map.class})
                          .invoke(null, methodArguments);

                  api.showWebPage((WebPage) page);
                  result.success(null);
                  break;
                }

                case "gotoAmethystRecharge": {
                  api.gotoAmethystRecharge();
                  result.success(null);
                  break;
                }

                case "queryUserInfo": {
                  Number uid = (Number) call.arguments;
                  api.queryUserInfo(uid.longValue(), new FlyResultReply<UserInfo>(result));
                  break;
                }

                case "getWebToken": {
                  api.getWebToken(new FlyResultReply<String>(result));
                  break;
                }

                case "pickAlbumImage": {
                  Number limit = (Number) call.arguments;
                  api.pickAlbumImage(limit.longValue(), new FlyResultReply<List<AlbumImageAsset>>(result));
                  break;
                }

                case "uploadToBs2Service": {
                  List<String> paths = (List<String>) call.arguments;
                  api.uploadToBs2Service(paths, new FlyResultReply<List<String>>(result));
                  break;
                }

                case "closePopupPage": {
                  // As with showShareSheet, a null or String pageName passes through, and anything
                  // else ends in the error answer.
                  String pageName = (String) call.arguments;
                  api.closePopupPage(pageName);
                  result.success(null);
                  break;
                }

                default:
                  {
                    // Tells Flutter that this channel has no handler for the name, which is
                    // distinct from the error answer below.
                    result.notImplemented();
                  }
              }
            } catch (Exception e) {
              // Catches anything thrown synchronously while decoding arguments or inside the api
              // call, and answers with code -10000 and the method name. Exceptions raised later
              // inside a callback are outside this try.
              result.error("-10000", call.method + " is not found", e);
            }
          }
        });
  }
}
