/*
 * Declares the session operations the host side serves to Dart, and setUp binds an implementation
 * to the method channel "com.yy.flutterchannel.Session". Each incoming call is routed by its
 * method name. Numeric arguments arrive as a Number and are widened to Long. Object arguments
 * arrive as a map whose "flyConcreteType" entry names a class in the model package, and that
 * class's static fromMap builds the value reflectively. Methods that take a FlyCallback get a
 * FlyResultReply wrapping the channel Result and answer later; the two without one are answered
 * with null as soon as they return.
 */
package com.yy.mobile.gen;

import com.yy.mobile.gen.base.FlyCallback;
import com.yy.mobile.gen.base.FlyResultReply;
import com.yy.mobile.gen.model.ChannelBulletinInfo;
import com.yy.mobile.gen.model.ChannelId;
import com.yy.mobile.gen.model.ChannelInfo;
import com.yy.mobile.gen.model.ChannelUserRoleInfo;
import com.yy.mobile.gen.model.FulChannelId;
import com.yy.mobile.gen.model.NobleInfo;
import com.yy.mobile.gen.model.QueryNobleInfo;
import com.yy.mobile.gen.model.SubscribeInfo;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;
import java.util.Map;

/*
   对端Session相关能力
*/
public interface SessionChannelApi {

    /* 查询子频道信息 */
    void querySubChanInfo(Long arg, FlyCallback<ChannelInfo> callback);
    /* 查询频道在线人数 */
    void queryOnlineCnt(ChannelId arg);
    /* 查询子频道管理员列表 */
    void querySubChAdminList(ChannelId arg);
    /* 查询频道公告 */
    void queryBulletin(ChannelId arg, FlyCallback<ChannelBulletinInfo> callback);
    /* Fly 获取当前频道信息 */
    void getChannelId(FlyCallback<FulChannelId> callback);
    /* 获取登录用户权限 */
    void getChannelUserRole(Long arg, FlyCallback<ChannelUserRoleInfo> callback);
    /* 获取登录用户权限列表 */
    void getChannelUserRoleList(FlyCallback<List<ChannelUserRoleInfo>> callback);
    /* Fly 批量获取贵族信息 */
    void batchQueryNobleInfoList(QueryNobleInfo arg, FlyCallback<Map<Long, NobleInfo>> callback);
    /* 查看主播订阅状态 */
    void querySubscribeStatus(Long arg, FlyCallback<Boolean> callback);
    /* 订阅或取消订阅 */
    void subscribeOrNot(SubscribeInfo arg, FlyCallback<Boolean> callback);

    /**
     * Each call creates a new MethodChannel. A later setUp on the same messenger replaces the
     * handler, while a null api sets none and leaves any earlier handler under this name in place.
     */
    static void setUp(BinaryMessenger binaryMessenger, final SessionChannelApi api) {
        String channelName = "com.yy.flutterchannel.Session";
        MethodChannel channel = new MethodChannel(binaryMessenger, channelName);
        if (api != null) {
            channel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
                @Override
                public void onMethodCall(MethodCall call, MethodChannel.Result methodResult) {
                    try {
                        // Each case sits in its own block so the local names arg0, arg1, methodArg
                        // and c0 can be reused.
                        switch (call.method) {
                            case "querySubChanInfo":
                            {
                                Object arg0 = call.arguments();
                                // Flutter's standard codec sends a Dart int as Integer when it
                                // fits in 32 bits and as Long otherwise, so the cast goes through
                                // Number; for example 42 arrives as Integer and becomes 42L. A
                                // null argument throws here and ends in the error reply.
                                Object arg1 = ((Number)arg0).longValue();
                                api.querySubChanInfo((Long)arg1, new FlyResultReply<>(methodResult));
                            }
                            break;
                            case "queryOnlineCnt":
                            {
                                Object arg0 = call.arguments();
                                Map methodArg = (Map)arg0;
                                // The class is looked up by name, so "ChannelId" gives
                                // com.yy.mobile.gen.model.ChannelId. A missing "flyConcreteType"
                                // entry or an unknown name throws and ends in the error reply.
                                Class c0 = Class.forName("com.yy.mobile.gen.model." + methodArg.get("flyConcreteType").toString());
                                // Passing a null target to invoke requires fromMap to be static.
                                // The whole map, type entry included, is handed to it.
                                Object arg1 = c0.getMethod("fromMap", Map.class).invoke(null, methodArg);
                                // If fromMap builds a type that is not a ChannelId, this cast
                                // throws ClassCastException, which is caught below.
                                api.queryOnlineCnt((ChannelId)arg1);
                                // There is no callback to wait for, so the reply goes out right
                                // after the call returns and carries no data.
                                methodResult.success(null);
                            }
                            break;
                            case "querySubChAdminList":
                            {
                                Object arg0 = call.arguments();
                                Map methodArg = (Map)arg0;
                                Class c0 = Class.forName("com.yy.mobile.gen.model." + methodArg.get("flyConcreteType").toString());
                                Object arg1 = c0.getMethod("fromMap", Map.class).invoke(null, methodArg);
                                api.querySubChAdminList((ChannelId)arg1);
                                methodResult.success(null);
                            }
                            break;
                            case "queryBulletin":
                            {
                                Object arg0 = call.arguments();
                                Map methodArg = (Map)arg0;
                                Class c0 = Class.forName("com.yy.mobile.gen.model." + methodArg.get("flyConcreteType").toString());
                                Object arg1 = c0.getMethod("fromMap", Map.class).invoke(null, methodArg);
                                api.queryBulletin((ChannelId)arg1, new FlyResultReply<>(methodResult));
                            }
                            break;
                            case "getChannelId":
                            {
                                api.getChannelId(new FlyResultReply<>(methodResult));
                            }
                            break;
                            case "getChannelUserRole":
                            {
                                Object arg0 = call.arguments();
                                Object arg1 = ((Number)arg0).longValue();
                                api.getChannelUserRole((Long)arg1, new FlyResultReply<>(methodResult));
                            }
                            break;
                            case "getChannelUserRoleList":
                            {
                                api.getChannelUserRoleList(new FlyResultReply<>(methodResult));
                            }
                            break;
                            case "batchQueryNobleInfoList":
                            {
                                Object arg0 = call.arguments();
                                Map methodArg = (Map)arg0;
                                Class c0 = Class.forName("com.yy.mobile.gen.model." + methodArg.get("flyConcreteType").toString());
                                Object arg1 = c0.getMethod("fromMap", Map.class).invoke(null, methodArg);
                                api.batchQueryNobleInfoList((QueryNobleInfo)arg1, new FlyResultReply<>(methodResult));
                            }
                            break;
                            case "querySubscribeStatus":
                            {
                                Object arg0 = call.arguments();
                                Object arg1 = ((Number)arg0).longValue();
                                api.querySubscribeStatus((Long)arg1, new FlyResultReply<>(methodResult));
                            }
                            break;
                            case "subscribeOrNot":
                            {
                                Object arg0 = call.arguments();
                                Map methodArg = (Map)arg0;
                                Class c0 = Class.forName("com.yy.mobile.gen.model." + methodArg.get("flyConcreteType").toString());
                                Object arg1 = c0.getMethod("fromMap", Map.class).invoke(null, methodArg);
                                api.subscribeOrNot((SubscribeInfo)arg1, new FlyResultReply<>(methodResult));
                            }
                            break;
                            default:
                                // Unknown method names get notImplemented, not the -10000 error.
                                methodResult.notImplemented();
                        }
                    } catch (Exception e) {
                        // Decoding failures and exceptions thrown synchronously by the api method
                        // are caught alike, so the message says "is not found" for either. The
                        // exception itself goes in the details.
                        methodResult.error("-10000", call.method + " is not found", e);
                    }
                }

            });
        }
    }
}
