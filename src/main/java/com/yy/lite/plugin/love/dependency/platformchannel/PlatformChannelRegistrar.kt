/*
 * Connects the plugin's native implementations to Flutter platform channels on a single
 * BinaryMessenger. registerChannels sets up request handlers for the logger, service, session,
 * microphone, mic, media, business and room APIs, and registers the matching event channels. The
 * shared media event handler is also bound to the messenger and given a listener. disposeChannels
 * touches only that media event handler, clearing its listeners and then its own state; it leaves
 * the other channels as they are.
 */
package com.yy.lite.plugin.love.dependency.platformchannel

import com.yy.lite.plugin.love.dependency.platformchannel.logger.MLogLogger
import com.yy.lite.plugin.love.dependency.platformchannel.service.ServiceApiHandler
import com.yy.lite.plugin.love.dependency.platformchannel.dreamerbase.BaseBizApiImpl
import com.yy.lite.plugin.love.dependency.platformchannel.dreamerbase.BaseRoomApiHandler
import com.yy.lite.plugin.love.dependency.platformchannel.session.LiveSessionApi
import com.yy.lite.plugin.love.dependency.platformchannel.session.MediaApiImpl
import com.yy.lite.plugin.love.dependency.platformchannel.session.MediaEventHandler as MediaEventListener
import com.yy.lite.plugin.love.dependency.platformchannel.session.MicApiImpl
import com.yy.lite.plugin.love.dependency.platformchannel.session.MicrophoneApiImpl
import com.yy.mobile.gen.BizChannelHandler
import com.yy.mobile.gen.BaseBizEvents
import com.yy.mobile.gen.RoomChannelHandler
import com.yy.mobile.gen.BaseRoomEventChannel
import com.yy.mobile.gen.MediaEventHandler
import com.yy.mobile.gen.HostMediaEventChannel
import com.yy.mobile.gen.LoggerChannelHandler
import com.yy.mobile.gen.MediaChannelHandler
import com.yy.mobile.gen.MicChannelHandler
import com.yy.mobile.gen.MicEventChannel
import com.yy.mobile.gen.MicrophoneChannelHandler
import com.yy.mobile.gen.MicrophoneEventChannel
import com.yy.mobile.gen.ServiceChannelHandler
import com.yy.mobile.gen.ServiceEventChannel
import com.yy.mobile.gen.SessionChannelApi
import com.yy.mobile.gen.SessionEventChannel

import io.flutter.plugin.common.BinaryMessenger

/**
 * 全局注册方法名
 */
class PlatformChannelRegistrar {
    companion object {
        /**
         * Each call builds a new handler instance for every channel and passes it, together with
         * the messenger, to that channel's setup.
         */
        fun registerChannels(messenger: BinaryMessenger) {
            LoggerChannelHandler.setUp(messenger, MLogLogger())
            ServiceChannelHandler.setUp(messenger, ServiceApiHandler())
            ServiceEventChannel.register(messenger)
            SessionChannelApi.setUp(messenger, LiveSessionApi())
            SessionEventChannel.register(messenger)
            MicrophoneChannelHandler.setUp(messenger, MicrophoneApiImpl())
            MicrophoneEventChannel.register(messenger)
            MicChannelHandler.setUp(messenger, MicApiImpl())
            MicEventChannel.register(messenger)
            MediaChannelHandler.setUp(messenger, MediaApiImpl())
            HostMediaEventChannel.register(messenger)
            // The shared media event handler is bound to the messenger before the listener below
            // is added to it.
            MediaEventHandler.getInstance().registerChannel(messenger)
            // A new listener is added on every registerChannels call; disposeChannels is the place
            // where these listeners are cleared.
            MediaEventHandler.getInstance().addListener(MediaEventListener())
            BizChannelHandler.registerBaseBizChannel(messenger, BaseBizApiImpl())
            BaseBizEvents.registerEventChannel(messenger)
            RoomChannelHandler.registerBaseRoomChannel(messenger, BaseRoomApiHandler())
            BaseRoomEventChannel.register(messenger)
        }

        /**
         * Listeners are cleared before the handler itself.
         */
        fun disposeChannels() {
            MediaEventHandler.getInstance().clearListeners()
            MediaEventHandler.getInstance().clear()
        }
    }
}
