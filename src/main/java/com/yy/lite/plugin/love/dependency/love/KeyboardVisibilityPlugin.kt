/*
 * Reports keyboard visibility to Flutter over an event channel, using a keyboard height LiveData
 * from the live service as its source. onAttachedToEngine registers this class as the stream
 * handler and starts observing. onDetachedFromEngine unregisters it, resets the state and stops
 * observing. Each height passes through handleKeyboardChanged, which turns it into a boolean and
 * sends only changes to the sink that onListen stores and onCancel clears.
 */
package com.yy.lite.plugin.love.dependency.love

import com.yy.base.logger.MLog
import com.yy.lite.plugin.love.LovePluginServiceManager
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.EventChannel.EventSink

/**
 * 键盘可见性插件KeyboardVisibilityPlugin
 */
class KeyboardVisibilityPlugin:  EventChannel.StreamHandler{

    private val logTag = "KeyboardVisibilityPluginProxy"
    private val channelName = "flutter_keyboard_visibility"

    private var eventSink: EventSink? = null
    /**
     * Holds the last reported state. It starts false, so a first hidden height sends nothing.
     */
    private var keyboardVisible = false


    fun onAttachedToEngine(messenger: BinaryMessenger){
        MLog.info(logTag,"onAttachedToEngine")
        EventChannel(messenger, channelName).setStreamHandler(this)
        observeKeyboardHeight() //监听键盘高度
    }

    fun onDetachedFromEngine(messenger: BinaryMessenger){
        MLog.info(logTag,"onDetachedFromEngine")
        messenger.setMessageHandler(channelName , null)
        eventSink = null
        keyboardVisible = false
        stopObservingKeyboardHeight()
    }

    override fun onListen(arguments: Any?, eventSink: EventSink?) {
        MLog.debug(logTag,"onListen")
        this.eventSink = eventSink
        // Only a visible state is replayed to a new listener. A hidden state sends nothing.
        if(keyboardVisible) {
            notifySink(keyboardVisible)
        }
    }

    override fun onCancel(arguments: Any?) {
        MLog.debug(logTag,"onCancel")
        eventSink = null
    }



    private fun handleKeyboardChanged(keyboardVisible: Boolean, height: Int) {
        MLog.debug(logTag,"onKeyboardChanged:$keyboardVisible height:$height")
        // Repeated heights on the same side of the threshold send nothing.
        if (keyboardVisible != this.keyboardVisible) {
            this.keyboardVisible = keyboardVisible
            notifySink(this.keyboardVisible)
        }
    }

    private fun notifySink(keyboardVisible: Boolean) {
        // Sends the integer 1 for visible and 0 for hidden. Nothing is sent while no listener is
        // attached.
        eventSink?.success(if (keyboardVisible) 1 else 0)
    }

    private val keyboardHeightObserver: (Int) -> Unit = {
        MLog.debug(logTag ,"keyboardHeightObserver :$it")
        handleKeyboardChanged(it>300, it)
    }

    // One wrapper instance so that removeObserver finds the observer added before
    private val keyboardHeightFunctionObserver = FunctionObserver(keyboardHeightObserver)

    private fun observeKeyboardHeight(){
        MLog.debug(logTag , "${LovePluginServiceManager.loveLiveService?.liveApiProviderLiveData?.value}")
        // The LiveData is looked up once, at attach time. If any link in this chain is null,
        // nothing is observed.
        LovePluginServiceManager.loveLiveService?.liveApiProviderLiveData?.value?.chatController?.keyboardHeightLiveData?.observeForever(keyboardHeightFunctionObserver)
    }

    private fun stopObservingKeyboardHeight() {
        LovePluginServiceManager.loveLiveService?.liveApiProviderLiveData?.value?.chatController?.keyboardHeightLiveData?.removeObserver(keyboardHeightFunctionObserver)
    }
}
