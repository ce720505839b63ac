/*
 * Checks the plug-in's entry point against the example host returned by LoveHost.started(), the
 * same host whose engine callDart and listenDart reach. The first test inspects what initialize
 * left behind: observers on the host's channel and config live data, three Flutter plugins on the
 * engine, a handler on every Dart method and event channel, the act view factory and one entry per
 * service in ServiceChannelHolder. The second test drives mainEntry with intent actions and
 * watches the host's loveUiHolderLiveData. START publishes a holder, unknown or missing actions
 * leave it alone, and DESTROY clears it.
 */
package com.yy.lite.plugin.love

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.yy.lite.plugin.love.dependency.actview.ActViewFactory
import com.yy.lite.plugin.love.dependency.love.ChannelLoveContainer
import com.yy.lite.plugin.love.dependency.platformchannel.ServiceChannelHolder
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.*
import com.yy.lite.plugin.love.example.LoveHost
import com.yy.mobile.flutter.dreamer_base_plugin.DreamerBasePlugin
import com.yy.mobile.flutter.session.SessionPlugin
import com.yy.mobile.flutter.yylove_plugin.YylovePlugin
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PluginEntryPointTest {
    /**
     * Taken from LoveHost.started(), as the helpers do, so these assertions and the Dart-side
     * calls see the same channel, config and engine.
     */
    private val host = LoveHost.started()

    /** The web JS handler that initialize registers has its own test (WebJsModuleConfigurationTest). */
    @Test
    fun initializeWiresHostServicesEngineChannelsAndPlugins() {
        // An observer on each of these live data shows that initialize subscribed the plug-in to
        // the host's channel join, leave, template, channel change and mic updates.
        host.channel.run {
            listOf(joinChannelSuccess, leaveCurrentChannelSuccess, currentTemplateId, onChannelChanged,
                channelMicDragMicAddLiveData, channelMicStateListLiveData).forEach { assertTrue(it.hasObservers()) }
        }
        // The config key is looked up by name, so renaming it on either side breaks the
        // subscription without a compile error.
        assertTrue(host.unifyConfig.liveDataOf("liveLoveChannelCompatible").hasObservers())

        // Presence is checked by plugin class, so each class must be registered on the engine, not
        // only on a wrapper around it.
        val engine = host.engine()
        listOf(DreamerBasePlugin::class.java, SessionPlugin::class.java, YylovePlugin::class.java)
            .forEach { assertTrue(it.simpleName, engine.plugins.has(it)) }
        // Only notImplemented is checked, so a handler that answers with an error still passes;
        // each pair is one method that must be routed on that channel.
        mapOf("session_plugin" to "getPlatformVersion", "com.yy.flutterchannel.Logger" to "info",
            "com.yy.flutterchannel.Service" to "subscribeApp", "com.yy.flutterchannel.Session" to "queryOnlineCnt",
            "com.yy.flutterchannel.Microphone" to "isMicOpen", "com.yy.flutterchannel.Mic" to "getMicList",
            "com.yy.flutterchannel.Media" to "getVideoStreamInfo", "com.yy.flutterchannel.FlutterMediaEvent" to "onUpdateVideoUserInfos",
            "com.yy.flutterchannel.BaseBiz" to "getUid", "com.yy.flutterchannel.BaseRoom" to "hasPrivateChatUnreadMsg")
            .forEach { (channel, method) -> assertFalse(channel, callDart(channel, method).notImplemented) }
        // an event channel without a handler cannot be listened to
        listOf("BaseBizEvent", "BaseRoomEvent", "HostMediaEvent", "MicEvent", "MicrophoneEvent", "ServiceEvent", "SessionEvent")
            .forEach { listenDart("com.yy.flutterchannel.$it") }
        // The keyboard channel is listened to as well, so its stream handler must also be
        // installed at initialize.
        listenDart("flutter_keyboard_visibility")
        // Dart builds the act view through this view type, so the string must match the one the
        // Dart side uses.
        assertTrue(engine.platformViewsController.registry.getFactory("love_act_view") is ActViewFactory)

        // The message names the missing service class, and getService must answer non-null for
        // every interface listed.
        listOf(LoginService::class.java, UserInfoService::class.java, NetworkService::class.java, ReportService::class.java,
            NavigationService::class.java, WalletService::class.java, StubService::class.java, MediaService::class.java,
            PlaceholderService::class.java, ChatService::class.java, CommonService::class.java,
            HiidoEventService::class.java, StreamService::class.java)
            .forEach { assertNotNull(it.simpleName, ServiceChannelHolder.getService().getService(it)) }
    }

    @Test
    fun mainEntryPublishesTheRoomOnStartAndClearsItOnDestroy() {
        // setup() takes the activity through create, start and resume, so fragments can be built
        // from it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val holder = host.love.loveUiHolderLiveData
        // Only the action string selects the behaviour; the null third argument is accepted.
        PluginEntryPoint.INSTANCE.mainEntry(Intent("PLUGIN_LOVE_START"), activity, null)
        // The !! fails the test here if START published nothing.
        val started = holder.value!!
        assertTrue(started.getFragment(activity, activity) is ChannelLoveContainer)
        // Each getFragment call builds a new ChannelLoveContainer, so the holder is a factory and
        // not a cached fragment.
        assertNotSame(started.getFragment(activity, activity), started.getFragment(activity, activity))

        // An unknown action and an intent with no action both leave the published holder
        // unchanged, which the same-instance check below proves.
        PluginEntryPoint.INSTANCE.mainEntry(Intent("OTHER"), activity, null)
        PluginEntryPoint.INSTANCE.mainEntry(Intent(), activity, null)
        assertSame(started, holder.value)

        // DESTROY sets the holder back to null, so hosts watching the live data can drop the room.
        PluginEntryPoint.INSTANCE.mainEntry(Intent("PLUGIN_LOVE_DESTROY"), activity, null)
        assertNull(holder.value)
    }
}
