/*
 * Passes audio volume events from the live SDK on to the plugin's EventBus as
 * VoiceVolumeEventArgs. startListen registers this singleton with LiveHandler and then switches
 * the SDK volume callback on. stopListen reverses both steps in the same order. Two annotated
 * handlers receive the local capture volume and the per-speaker render volumes. Only positive
 * volumes are posted, each one paired with a uid.
 */
package com.yy.lite.plugin.love.dependency.love.volume

import com.yy.base.logger.MLog
import com.yy.base.utils.StringUtils
import com.yy.lite.plugin.love.EventBus
import com.yy.lite.plugin.love.dependency.platformchannel.ServiceChannelHolder
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.LoginService
import com.yy.mobile.dispatcher.ClassAnnotation
import com.yy.mobile.sdkwrapper.yylive.LiveHandler
import com.yy.mobile.sdkwrapper.yylive.event.audio.AudioCaptureVolumeEventArgs
import com.yy.mobile.sdkwrapper.yylive.event.audio.AudioRenderVolumeInfoEventArgs
import tv.athena.live.streamaudience.audience.AudienceVolumeController

/**
 * 该对象用于收集各类与音频音量大小有关的事件，集中的调用Kotlin的EventBus进行数据传递
 */
object AudioVolumeRepository {

    private const val TAG = "AudioVolumeRepository"

    /**
     * 该函数用于启动监听
     *
     * 该方法会在事前不管事前是否有监听过，都会重新进行一次监听的建立
     */
    fun startListen() {
        // No field records whether listening is already active, so each call runs the whole
        // registration sequence again.
        MLog.info(TAG, "startListen")
        registerListeners()
    }

    /**
     * 该函数用于停止监听
     */
    fun stopListen() {
        MLog.info(TAG, "endListen")
        unregisterListeners()
    }

    /**
     * 该函数用于开启音量的回调
     *
     * 这里只是对SDK设置监听回调而已
     */
    private fun enableVolumeCallback() {
        // 设置SDK的回调
        AudienceVolumeController.instance().setVolumeCallbackEnabled(true)
    }

    /**
     * 该函数用于关闭音量的回调
     *
     * 这里只是对SDK取消设置监听回调而已
     */
    private fun disableVolumeCallback() {
        // 取消SDK的回调
        AudienceVolumeController.instance().setVolumeCallbackEnabled(false)
    }

    /**
     * 该函数用于注册自身使用的监听器，然后再加上SDK的回调，从而形成闭环
     */
    private fun registerListeners() {
        // The handlers are registered before the SDK callback is enabled, so they are already in
        // place when volume events start to arrive.
        MLog.info(TAG, "startListenerAll")
        // 注册JAVA的事件监听
        LiveHandler.register(this)
        // 监听前的准备工作
        prepareListening()
        // 设置音量的回调
        enableVolumeCallback()
    }

    /**
     * 该函数用于取消注册自身使用的监听器，然后再加上SDK的取消回调，从而解除这么一个闭环关系
     */
    private fun unregisterListeners() {
        // This mirrors registerListeners step for step.
        MLog.info(TAG, "stopListenerAll")
        // 取消JAVA的事件监听
        LiveHandler.unregister(this)
        // 监听后的释放工作
        releaseListening()
        // 取消音量的回调
        disableVolumeCallback()
    }

    /**
     * The annotation names the event class this method receives while the object is registered
     * with LiveHandler.
     */
    @ClassAnnotation(eventClass = AudioCaptureVolumeEventArgs::class)
    fun onReceiverAudioCaptureVolumeEvent(args: AudioCaptureVolumeEventArgs) {
        val loginService = ServiceChannelHolder.getService().getService(LoginService::class.java)
        // Falls back to 0 when no LoginService is available. getUid answers the logged-in
        // uid (LoginServiceImpl), so the local capture volume is posted under the user's own uid,
        // where the render handler puts each speaker's uid.
        val uid = loginService?.getUid() ?: 0L
        MLog.debug(TAG, "onReceiverAudioCaptureVolumeEvent volume:${args.volume}")
        // A zero or negative volume posts nothing. For example, volume 0 is dropped, while volume
        // 35 posts VoiceVolumeEventArgs(uid, 35).
        if (args.volume > 0) {
            EventBus.getDefault().post(VoiceVolumeEventArgs(uid, args.volume))
        }
    }

    @ClassAnnotation(eventClass = AudioRenderVolumeInfoEventArgs::class)
    fun onReceiverAudioRenderVolumeInfoEvent(args: AudioRenderVolumeInfoEventArgs) {
        MLog.debug(TAG, "onReceiverAudioRenderVolumeInfoEvent totalVolumes:${args.totalVolumes()}, list:${args.volumeInfoList()}")
        // Each entry is checked on its own, so one event is posted per speaker with a positive
        // volume. An empty list posts nothing.
        for (volume in args.volumeInfoList()) {
            if (volume.volume() > 0) {
                // The uid arrives as a String here and is converted with StringUtils.safeParseLong
                // before posting, unlike the capture handler, which takes a Long from
                // LoginService.
                EventBus.getDefault().post(VoiceVolumeEventArgs(StringUtils.safeParseLong(volume.uid()), volume.volume()))
            }
        }
    }

    /**
     * 该函数用于进行音频数据回调填充数据之前的准备工作
     *
     * 目前没有设置这里的监听
     */
    private fun prepareListening() {}

    /**
     * 该函数用于进行音频数据回调填充数据之后的释放工作
     *
     * 目前没有进行取消监听
     */
    private fun releaseListening() {}
}
