/*
 * Bridges a generated session channel interface to the live-channel, chat, follow and user
 * services held by LovePluginServiceManager. Building an instance registers observers at once:
 * online-count changes and public chat messages are pushed to FlyEventBus as session events, and a
 * follow-state receiver is installed that fires subscribe-state events. Channel and role queries
 * read the current channel info and answer through FlyCallback. Noble info, subscription status
 * and follow updates run in coroutines and call back from inside them. A missing service generally
 * yields an empty or default success rather than an error.
 */
package com.yy.lite.plugin.love.dependency.platformchannel.session

import com.yy.base.logger.MLog
import com.yy.base.taskexecutor.CoroutinesTask
import com.yy.lite.bizapiwrapper.service.live.ChannelOnlineNum
import com.yy.lite.bizapiwrapper.service.love.ILiveFollowController
import com.yy.lite.plugin.love.LovePluginServiceManager
import com.yy.mobile.flutter.dreamer_base_plugin.logger.LoggerFacade
import com.yy.mobile.gen.SessionChannelApi
import com.yy.mobile.gen.SessionEventChannel
import com.yy.mobile.gen.base.FlyCallback
import com.yy.mobile.gen.base.FlyError
import com.yy.mobile.gen.base.FlyEventBus
import com.yy.mobile.gen.model.ChannelBulletinInfo
import com.yy.mobile.gen.model.ChannelId
import com.yy.mobile.gen.model.ChannelInfo
import com.yy.mobile.gen.model.ChannelOnlineCount
import com.yy.mobile.gen.model.ChannelUserRoleInfo
import com.yy.mobile.gen.model.FulChannelId
import com.yy.mobile.gen.model.NobleInfo
import com.yy.mobile.gen.model.QueryNobleInfo
import com.yy.mobile.gen.model.SubscribeInfo
import com.yy.mobile.gen.model.SubscribeStateInfo
import com.yy.mobile.sdkwrapper.yylive.chat.ChatMessage
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * SessionApi 接口Android端实现
 */
class LiveSessionApi : SessionChannelApi {

    private val tag = "SessionApi"

    /**
     * Kept as a field so one listener instance is handed to observeForever; each count it receives
     * is converted and fired by publishOnlineCount.
     */
    private val onlineCountListener = { onlineNum: ChannelOnlineNum ->
        publishOnlineCount(onlineNum)
    }

    /**
     * Null messages are only logged; a non-null message is converted with toChannelTextChat and
     * fired as a ChannelTextEvent.
     */
    private val chatTextListener: (ChatMessage?) -> Unit = { message: ChatMessage? ->
        LoggerFacade.logDebug(tag, "onChatText ${message?.text()}")

        message?.also {
            FlyEventBus.fire(SessionEventChannel.ChannelTextEvent(it.toChannelTextChat()))
        }
    }

    private var disposables: CompositeDisposable? = null

    /**
     * Each registration is skipped silently when its service or LiveData is null at construction
     * time. Public chat binds to the chat controller found in liveApiProviderLiveData's value at
     * this moment, and the follow receiver is installed by replacing the value of
     * followStateChangeReceiverLiveData.
     */
    private fun registerObservers() {
        MLog.info(tag, "onCreate")

        //在线人数变化
        LovePluginServiceManager.liveChannelService?.onlineUsersCount?.observeForever(onlineCountListener)

        //公聊
        LovePluginServiceManager.loveLiveService?.liveApiProviderLiveData?.value?.chatController?.publicChatLiveData?.observeForever(
            chatTextListener
        )

        //关注
        LovePluginServiceManager.followService?.followStateChangeReceiverLiveData?.value =
            object : ILiveFollowController.IFollowStateChangeReceiver {
                // Every follow change, for any uid, becomes a SubscribeStateEvent carrying that
                // uid and its new follow state.
                override fun onFollowChange(uid: Long, isFollow: Boolean) {
                    MLog.debug(
                        tag,
                        "followService onFollowChange uid:${uid}, isFollow:${isFollow}"
                    )
                    val subscribesState = SubscribeStateInfo(uid, isFollow)
                    FlyEventBus.fire(SessionEventChannel.SubscribeStateEvent(subscribesState))
                }
            }

        disposables = CompositeDisposable().apply {
            addAll()
        }
    }

    /**
     * Registration runs in the constructor, so events start flowing as soon as an instance exists.
     */
    init {
        registerObservers()
    }

    /**
     * 返回当前所在频道ID，需要返回顶级子频道ID
     */
    override fun getChannelId(callback: FlyCallback<FulChannelId?>?) {
        // With a null callback nothing is read. When there is no current channel info, a default
        // FulChannelId is reported as a success rather than an error.
        callback?.let {
            val info = LovePluginServiceManager.liveChannelService?.currentChannelInfo
            if(info != null) {
                callback.onSuccess(FulChannelId(info.topSid, info.subSid, info.topASid))
            } else {
                callback.onSuccess(FulChannelId())
            }
        }
    }

    /**
     * 查询在线人数
     */
    override fun queryOnlineCnt(channelId: ChannelId?) {
        MLog.info(tag, "queryOnlineCnt sid :${channelId?.sid} subSid:${channelId?.subSid}")
        // Republishes the last known count through the same path the observer uses. channelId is
        // only logged, and nothing is fired until a count has arrived.
        LovePluginServiceManager.liveChannelService?.onlineUsersCount?.value?.let {
            publishOnlineCount(it)
        }
    }

    override fun querySubChAdminList(channelId: ChannelId?) {
    }

    /**
     * 获取主播频道的角色权限
     */
    override fun getChannelUserRoleList(callback: FlyCallback<List<ChannelUserRoleInfo>>?) {
        MLog.info(tag, "#ChannelRole# getChannelUserRoleList")
        // Always answers with an empty list, whatever the channel.
        callback?.onSuccess(ArrayList())
    }

    /**
     * 查询当前频道信息
     */
    override fun querySubChanInfo(topSid: Long?, callback: FlyCallback<ChannelInfo?>?) {
        // A null service or null channel info reports onSuccess(null). Missing hasPassword becomes
        // false, channelMode is sent as its ordinal, and templateId falls back to 0 when it is
        // null or not numeric, e.g. "12a" gives 0.
        val info = LovePluginServiceManager.liveChannelService?.currentChannelInfo?.let {
            ChannelInfo(
                it.channelName,
                it.subSid,
                it.hasPassword ?: false,
                it.channelLogo,
                it.parentSid,
                it.channelMode.ordinal.toLong(),
                it.channelType,
                it.order.toLong(),
                it.templateId?.toLongOrNull() ?: 0
            )
        }
        callback?.onSuccess(info)
    }

    override fun queryBulletin(channelId: ChannelId?, callback: FlyCallback<ChannelBulletinInfo?>?) {
    }

    /**
     * 获取主播频道的角色权限
     */
    override fun getChannelUserRole(uid: Long?, callback: FlyCallback<ChannelUserRoleInfo?>?) {
        MLog.info(tag, "getChannelUserRole called uid:$uid")

        // A null uid is reported as a success carrying null, not as an error.
        if (uid == null) {
            MLog.error(tag, "getChannelUserRole uid is null")
            callback?.onSuccess(null)
            return
        }

        val service = LovePluginServiceManager.liveChannelService
        val channelInfo = LovePluginServiceManager.liveChannelService?.currentChannelInfo
        // Without channel info, both sid and subSid default to 0, and the role lookup below then
        // uses sid 0.
        val sid = channelInfo?.topSid ?: 0L
        val subSid = channelInfo?.subSid ?: 0L

        // 回调只允许触发一次，触发后置空
        var mCallback = callback

        // The role is read from channelRoleMap keyed by the top sid and is 0 when the result or
        // the entry is missing. Gender is the ordinal of the cached login user's gender, so it
        // describes the logged-in user rather than the queried uid, and it is 0 when that is
        // unavailable.
        service?.getChannelRoleInfo(uid, sid) {
            val role = it?.channelRoleMap?.get(sid) ?: 0

            val gender =
                LovePluginServiceManager.userService?.cacheLoginUserInfo?.gender?.ordinal?.toLong()
                    ?: 0

            MLog.debug(tag, "getChannelUserRole uid:$uid, $gender, $sid, $role")

            mCallback?.onSuccess(
                ChannelUserRoleInfo(
                    uid,
                    gender,
                    role.toLong(),
                    sid,
                    subSid
                )
            )
            mCallback = null
        } ?: run {
            // This branch runs whenever the safe call yields null, which includes a null channel
            // service. It answers with null.
            MLog.error(tag, "getChannelUserRole service is null")
            mCallback?.onSuccess(null)
            mCallback = null
        }
    }

    /**
     * 批量获取贵族卡
     */
    override fun batchQueryNobleInfoList(
        batchQueryNobleInfo: QueryNobleInfo?,
        callback: FlyCallback<MutableMap<Long, NobleInfo>>?
    ) {

        batchQueryNobleInfo?.apply {
            // The callback fires later, from this coroutine on CoroutinesTask.UI, not before the
            // method returns. The LinkedHashMap keeps the order of the returned entries. A null
            // service or null result still succeeds with an empty map.
            GlobalScope.launch(CoroutinesTask.UI) {

                val map = LinkedHashMap<Long, NobleInfo>()

                LovePluginServiceManager.liveChannelService?.apply {
                    val nobileArray = this.batchGetNobelLevelInfo(batchQueryNobleInfo.uids, batchQueryNobleInfo.topSid)

                    nobileArray?.apply {
                        MLog.info(tag, "batchGetChannelRoleInfo success: ${this.size}")
                        this.entries.forEach {
                            map[it.key] = NobleInfo(it.value.uid, it.value.level, it.value.actNobleType)
                        }

                        MLog.info(tag, "batchGetChannelRoleInfo success1: ${this.size}")
                    }
                }

                callback?.onSuccess(map)
            }
        } ?: kotlin.run {
            // Only a null query object takes this path. It is reported through onError with code
            // "-500".
            MLog.error(tag, "batchGetChannelRoleInfo error: uids is null")
            callback?.onError(FlyError("-500", "arg is null", null))
        }
    }

    /**
     * 查询订阅状态
     */
    override fun querySubscribeStatus(compereUid: Long?, callback: FlyCallback<Boolean?>?) {
        MLog.info(tag, "querySubscribeStatus:$compereUid")

        compereUid?.apply {
            // A fresh Main-dispatcher scope is created per call. A null response, such as one from
            // a missing follow service, is reported as false.
            CoroutineScope(Dispatchers.Main).launch(block = {
                val rsp = LovePluginServiceManager.followService?.checkIsFollow(this@apply)
                MLog.info(tag, "querySubscribeStatus:${this@apply}, rsp:$rsp")
                callback?.onSuccess(rsp ?: false)
            })
        } ?: kotlin.run {
            // A null compereUid answers false immediately, without launching anything.
            callback?.onSuccess(false)
        }
    }

    /**
     * 订阅或取消订阅主播，结果为空时按请求的反向状态返回
     */
    override fun subscribeOrNot(subscribeInfo: SubscribeInfo?, callback: FlyCallback<Boolean?>?) {
        MLog.info(tag, "subscribeOrNot:$subscribeInfo")

        subscribeInfo?.apply {
            CoroutineScope(Dispatchers.Main).launch(block = {
                val rsp = withContext(Dispatchers.Default) {
                    val rsp =
                        LovePluginServiceManager.followService?.updateFollowState(
                            subscribeInfo.subscribe,
                            subscribeInfo.compereUid
                        )

                    MLog.info(tag, "subscribeOrNot result:$rsp")
                    // A null result is reported as the opposite of the requested state. For
                    // example, a request with subscribe true and no answer reports false.
                    rsp ?: ! subscribeInfo.subscribe
                }

                callback?.onSuccess(rsp)
            })
        } ?: kotlin.run {
            MLog.error(tag, "subscribeOrNot subscribe is null")
            // A null request is the only case reported through onError, here with code "-1".
            callback?.onError(FlyError("-1", "subscribeOrNot subscribe is null", null))
        }
    }

    private fun publishOnlineCount(onlineNum: ChannelOnlineNum) {
        // The first two fields are fixed at true and 0. The total comes from onTotalLineCount, and
        // per-subchannel counts are copied into a LinkedHashMap with Long values, or sent as null
        // when the source map is null.
        val info = ChannelOnlineCount(
            true,
            0,
            onlineNum.onTotalLineCount.toLong(),
            onlineNum.subOnlineCountMap?.mapValuesTo(
                LinkedHashMap()
            ) {
                it.value.toLong()
            }
        )

        FlyEventBus.fire(SessionEventChannel.ChannelOnlineCountEvent(info))
    }
}
