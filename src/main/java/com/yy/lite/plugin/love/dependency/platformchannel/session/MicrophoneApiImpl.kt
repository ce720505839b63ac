/*
 * Answers microphone channel calls with fixed results and relays the SDK's mic state to the
 * platform channel. onCreate registers this instance with LiveHandler, and the annotated
 * onMicStateUpdate reposts each MicStateUpdateInfo on the plugin EventBus. The EventBus
 * subscription then fires MicStateEvent on the main thread. closeMic only logs.
 */
package com.yy.lite.plugin.love.dependency.platformchannel.session

import com.yy.base.logger.MLog
import com.yy.lite.plugin.love.EventBus
import com.yy.mobile.dispatcher.ClassAnnotation
import com.yy.mobile.gen.MicrophoneChannelHandler
import com.yy.mobile.gen.MicrophoneEventChannel
import com.yy.mobile.gen.base.FlyCallback
import com.yy.mobile.gen.base.FlyEventBus
import com.yy.mobile.gen.model.ChannelMicState
import com.yy.mobile.gen.model.MicProhibitedInfo
import com.yy.mobile.gen.model.MicrophoneCode
import com.yy.mobile.sdkwrapper.yylive.LiveHandler
import com.yy.mobile.sdkwrapper.yylive.mic.event.MicStateUpdateInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class MicrophoneApiImpl: MicrophoneChannelHandler {
    private val tag = "MicrophoneApi"
    private var disposable: CompositeDisposable? = null

    init {
        onCreate()
    }

    private fun onCreate(){
        MLog.info(tag, "onCreate")
        // The SDK delivers its mic state through LiveHandler; onMicStateUpdate hands it to EventBus.
        LiveHandler.register(this)
        val compositeDisposable = CompositeDisposable()
        compositeDisposable.addAll(registerMicStateEvent())
        disposable = compositeDisposable
    }

    override fun closeMic() {
        MLog.info(tag, "closeMic")
    }

    override fun getMicProhibitedInfo(callback: FlyCallback<MicProhibitedInfo>?) {
        MLog.info(tag, "getMicProhibitedInfoOnChannel")
        // Every call reports prohibited as true, with the same fixed message.
        callback?.onSuccess(MicProhibitedInfo(true, "由于您在频道内违规，已被禁止说话"))
    }

    override fun isMicOpen(cb: FlyCallback<Boolean>?) {
        MLog.info(tag, "isMicOpen:${false}")
        // Every call reports the mic as closed.
        cb?.onSuccess(false)
    }

    override fun openMic(cb: FlyCallback<MicrophoneCode>?) {
        MLog.info(tag, "openMic")
        // Every call reports success, and no other work is done.
        cb?.onSuccess(MicrophoneCode.success)
    }

    /**
     * The annotation names MicStateUpdateInfo as the event class this method receives.
     */
    @ClassAnnotation(eventClass = MicStateUpdateInfo::class)
    fun onMicStateUpdate(info: MicStateUpdateInfo) {
        // The info is reposted rather than handled here, so it reaches the subscriber below, which
        // moves handling to the main thread.
        EventBus.getDefault().post(info)
    }

    private fun registerMicStateEvent(): Disposable {
        return EventBus.getDefault().observeEvent(MicStateUpdateInfo::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<MicStateUpdateInfo?> {
                override fun accept(event: MicStateUpdateInfo?) {
                    // A null event is logged and dropped, and nothing is fired.
                    if (event == null) {
                        MLog.info(tag, "onMicStateUpdate == null")
                        return
                    }
                    MLog.info(tag, "onMicStateUpdate et state:%s", event.state)
                    // A state of 1 maps to true, and any other value, such as 0 or 2, maps to
                    // false.
                    FlyEventBus.fire(MicrophoneEventChannel.MicStateEvent(ChannelMicState(event.state == 1)))
                }
            })
    }
}
