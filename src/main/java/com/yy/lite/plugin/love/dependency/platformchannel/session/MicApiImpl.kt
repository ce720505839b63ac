/*
 * Serves mic-related channel calls and turns the plugin's mic state updates into outgoing chorus
 * events. Construction subscribes to ChannelMicStateListInfo on the EventBus. Each update is
 * flattened into a uid list and first given to ChorusInvitationInterceptor, which decides whether
 * to fire InvitedToChorusEvent. The same list is then fired as ChorusListEvent with the current
 * top sid. getChorusList instead reads the current mic list from the live channel service's
 * LiveData. The queue and mic list methods have empty bodies, and getMicMode answers free.
 */
package com.yy.lite.plugin.love.dependency.platformchannel.session

import com.yy.base.logger.MLog
import com.yy.lite.plugin.love.EventBus
import com.yy.lite.plugin.love.LovePluginServiceManager
import com.yy.lite.plugin.love.dependency.platformchannel.ServiceChannelHolder
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.LoginService
import com.yy.lite.bizapiwrapper.service.live.ChannelMicStateListInfo
import com.yy.mobile.gen.MicChannelHandler
import com.yy.mobile.gen.MicEventChannel
import com.yy.mobile.gen.base.FlyCallback
import com.yy.mobile.gen.base.FlyEventBus
import com.yy.mobile.gen.model.ChannelChorusList
import com.yy.mobile.gen.model.ChannelMicMode
import com.yy.mobile.gen.model.InvitedToChorus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class MicApiImpl : MicChannelHandler {
    private val tag = "MicApi"
    private var disposable: CompositeDisposable? = null
    /**
     * Created on the first mic state event and kept for the life of this instance.
     */
    private var chorusInterceptor: ChorusInvitationInterceptor? = null

    init {
        onCreate()
    }

    private fun onCreate(){
        MLog.info(tag, "onCreate")
        val compositeDisposable = CompositeDisposable()
        compositeDisposable.addAll(registerMicStateEvent())
        disposable = compositeDisposable
    }


    override fun joinMicQueue() {
    }

    override fun leaveMicQueue() {
    }

    override fun getMicList() {
    }

    override fun getChorusList(cb: FlyCallback<List<Long?>>?) {
        MLog.info(tag, "getChorusList")
        // A null at any step of this chain gives a null micList.
        val micList = LovePluginServiceManager.liveChannelService?.channelMicStateListLiveData?.value?.micList
        var chorusUids = ""
        // A null or empty mic list reports an empty list. Otherwise null entries are skipped:
        // values 5, null, 8 give [5, 8] and the log text "5,8,".
        if(micList!=null && micList.size() >0){
            val chorusList = ArrayList<Long>()
            for (it in 0 until micList.size()) {
                if(micList.valueAt(it)!=null){
                    chorusUids += "${micList.valueAt(it)},"
                    chorusList.add(micList.valueAt(it))
                }
            }
            MLog.info(tag, "getChorusList chorusUids:${chorusUids}")
            cb?.onSuccess(chorusList)
        }else{
            // Only a non-null but empty list is logged here. A null list is answered without a log
            // line.
            if (micList != null) {
                MLog.info(tag, "getChorusList chorusUids:null")
            }
            cb?.onSuccess(listOf())
        }
    }

    override fun getMicMode(cb: FlyCallback<ChannelMicMode>?) {
        cb?.onSuccess(ChannelMicMode.free)
    }


    /**
     * Built once in onCreate, and each emission is handled on the main thread.
     */
    private fun registerMicStateEvent(): Disposable {
        return EventBus.getDefault().observeEvent(ChannelMicStateListInfo::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<ChannelMicStateListInfo?> {
                override fun accept(channelMicStateListInfo: ChannelMicStateListInfo?) {
                    val micMultiList = channelMicStateListInfo?.getMicList()
                    val uids: MutableList<Long> = mutableListOf()
                    if (micMultiList != null) {
                        for (i in 0 until micMultiList.size()) {
                            // Unlike getChorusList, a null entry becomes 0 instead of being
                            // dropped: values 5, null give [5, 0].
                            val uid: Long = micMultiList.valueAt(i) ?: 0
                            uids.add(uid)
                        }
                    }
                    MLog.info(tag, "mMicMutiList: micMultiList:$micMultiList")
                    // The invitation check runs first, so for one update InvitedToChorusEvent is
                    // fired before ChorusListEvent.
                    handleBeenInvitedToChorus(uids)
                    onHandleBeenInvitedToChorusEvent(uids)
                }
            })
    }

    /**
     * Fires the chorus list event with the current mic list.
     */
    private fun onHandleBeenInvitedToChorusEvent(micUids: MutableList<Long>) {
        MLog.info(tag, "onHandleBeenInvitedToChorusEvent: list ${micUids}")
        FlyEventBus.fire(
            MicEventChannel.ChorusListEvent(
                ChannelChorusList(currentTopSid(), micUids)
            )
        )
    }

    /**
     * Fires the invited-to-chorus event when the interceptor reports true.
     */
    private fun handleBeenInvitedToChorus(micUids: MutableList<Long>) {
        MLog.info(tag, "onHandleBeenInvitedToChorusEvent: list $micUids")
        // Falls back to 0 when the login service or its uid is missing.
        val loginUid = LovePluginServiceManager.loginService?.currentLoginUid?: 0
        MLog.info(tag, "mMicMutiList: loginUid: $loginUid")
        // Created on the first mic state event and reused afterwards, so its flag carries across
        // updates; the callback reads the uid logged in when it runs.
        if(chorusInterceptor == null){
            chorusInterceptor = ChorusInvitationInterceptor(callback = {
                FlyEventBus.fire(
                    MicEventChannel.InvitedToChorusEvent(
                        InvitedToChorus(currentTopSid(), LovePluginServiceManager.loginService?.currentLoginUid ?: 0)
                    )
                )
            })
        }
        // The interceptor is non-null here because the block above assigns it when it is absent.
        if(chorusInterceptor!!.shouldIntercept(loginUid, micUids)){
            chorusInterceptor!!.invokeCallback()
        }
    }

    private fun currentTopSid() : Long {
        // Falls back to 0 when the channel service or its channel info is missing.
        return LovePluginServiceManager.liveChannelService?.currentChannelInfo?.topSid?: 0
    }

    /**
     * Decides when the chorus invitation callback runs: once after the logged-in user
     * shows up in the mic list, again only after the user has left it.
     */
    class ChorusInvitationInterceptor(private val callback: () -> Unit) {

        /**
         * Starts enabled, so the first update that contains the logged-in uid fires the callback.
         */
        private var interceptFlag: InterceptFlag = InterceptFlag()

        fun shouldIntercept(loginUid: Long, micUids: MutableList<Long>): Boolean {
            val ret: Boolean
            //未登录，不发邀请事件，发个标志进行登录后触发
            val loginService = ServiceChannelHolder.getService().getService(LoginService::class.java)
            // Login state comes from the LoginService of ServiceChannelHolder, while the uid
            // passed in comes from LovePluginServiceManager.loginService.
            if(loginService!=null && loginService.isLoggedIn()){
                //做互斥
                if (micUids.contains(loginUid)) {
                    ret = interceptFlag.enabled
                    interceptFlag.enabled = false
                } else {
                    ret = false
                    interceptFlag.enabled = true
                }
            }else{
                ret = false
                interceptFlag.enabled = true
            }
            MLog.info("BeenInvitedToChorusInterceptor", "isIntercepted:$ret")
            return ret
        }

        fun invokeCallback() {
            MLog.info("BeenInvitedToChorusInterceptor", "handle")
            // Runs synchronously on the caller's thread, which is the main thread when reached
            // from the mic state subscription.
            callback()
        }
    }

    /**
     * Mutable arm state shared through ChorusInvitationInterceptor.interceptFlag, true by default.
     */
    class InterceptFlag {
        var enabled: Boolean = true
    }
}
