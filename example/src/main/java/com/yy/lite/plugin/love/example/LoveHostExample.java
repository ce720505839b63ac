/*
 * Drives the plug-in through a whole room session in one Robolectric test and prints what each
 * step produces. It sets up the host by hand, listens on the BaseBizEvent channel and starts the
 * plug-in with an intent. It then joins a room, shows the room fragment and sends method calls as
 * if from Dart. Finally it leaves the room and tears everything down. The assertions check only
 * the enter and leave events and that the UI holder is cleared.
 */
package com.yy.lite.plugin.love.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.yy.lite.plugin.love.PluginEntryPoint;
import com.yy.router.BaseRouterService;
import com.yy.yylite.baseapi.live.LiveChannelInfo;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The host's part, start to end: initialize, start the love room, join, show it, talk from Dart, leave, destroy. */
@RunWith(RobolectricTestRunner.class)
public class LoveHostExample {

    @Test
    public void runsTheLoveRoom() {
        // The same steps as LoveHost.initialize, in the same order: register the router,
        // initialize the plug-in, then drain the looper.
        LoveHost host = new LoveHost();
        host.pluginManager.register(BaseRouterService.class, host.router);
        PluginEntryPoint.INSTANCE.initialize(host.pluginManager);
        // Lets the posted engine start run, so engine() below is non-null.
        LoveHost.idle();
        assertNotNull("engine started", host.engine());
        System.out.println("== plug-in started, engine " + host.engine());

        DartExecutor dart = host.engine().getDartExecutor();
        List<Object> events = new ArrayList<>();
        // Collects every message the plug-in sends on this channel; the checks at the end look for
        // the enter and leave events in it.
        dart.listenFromDart("com.yy.flutterchannel.BaseBizEvent", null, event -> {
            System.out.println("== event BaseBizEvent " + event);
            events.add(event);
        });

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Starts the love room through the plug-in's main entry, using a plain FragmentActivity
        // that Robolectric has already set up.
        PluginEntryPoint.INSTANCE.mainEntry(new Intent("PLUGIN_LOVE_START"), activity, null);
        LiveChannelInfo room = new LiveChannelInfo();
        room.setTopSid(87654321L);
        room.setSubSid(87654321L);
        room.setTemplateId("268435460");
        // The same template id is passed to join and set on getCurrentTemplateId, and idle lets
        // the plug-in react before the UI holder is read.
        host.channel.join(room, false);
        host.channel.getCurrentTemplateId().setValue("268435460");
        LoveHost.idle();

        // Throws if the plug-in has not filled the UI holder by now, since getValue() is
        // dereferenced directly.
        Fragment screen = host.love.getLoveUiHolderLiveData().getValue().getFragment(activity, activity);
        // commitNow creates the fragment's view at once, so getView() below is not null.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        LoveHost.idle();
        ViewGroup layers = (ViewGroup) screen.getView();
        for (int i = 0; i < layers.getChildCount(); i++) {
            System.out.println("== room screen layer " + i + ": " + layers.getChildAt(i));
        }

        // Logs in before the BaseBiz calls, so isLogined and getUid run against a logged-in user.
        host.login.login(10001L, "ticket", "cookie", "token");
        call(dart, "session_plugin", "getPlatformVersion", null);
        call(dart, "com.yy.flutterchannel.BaseBiz", "isLogined", null);
        call(dart, "com.yy.flutterchannel.BaseBiz", "getUid", null);
        // The Logger payload is a map holding a type marker, a tag and a message.
        Map<String, Object> log = new HashMap<>();
        log.put("flyConcreteType", "LoggerItem");
        log.put("tag", "dart");
        log.put("msg", "hello from Flutter");
        call(dart, "com.yy.flutterchannel.Logger", "info", log);
        LoveHost.idle();

        // Teardown leaves the room, destroys the love room through the main entry, then terminates
        // the plug-in, idling between steps so posted events reach the listener.
        host.channel.leave();
        LoveHost.idle();
        PluginEntryPoint.INSTANCE.mainEntry(new Intent("PLUGIN_LOVE_DESTROY"), activity, null);
        PluginEntryPoint.INSTANCE.terminate(host.pluginManager);
        LoveHost.idle();
        System.out.println("== room left, love destroyed, plug-in terminated");

        assertTrue(events.contains(bizEvent("onModuleEnter")));
        assertTrue(events.contains(bizEvent("onModuleLeave")));
        // Destroying the room clears the UI holder LiveData.
        assertNull(host.love.getLoveUiHolderLiveData().getValue());
    }

    /**
     * Builds the map shape the plug-in sends, so contains() matches it by map equality; eventData
     * is always 0 here.
     */
    private static Map<String, Object> bizEvent(String name) {
        Map<String, Object> event = new HashMap<>();
        event.put("eventName", name);
        event.put("eventData", 0);
        return event;
    }

    /**
     * Sends one call on the channel as if Dart made it and prints whichever of the three result
     * callbacks fires; nothing is checked.
     */
    private static void call(DartExecutor dart, String channel, String method, Object args) {
        String label = "== " + channel + "." + method + " -> ";
        dart.invokeFromDart(channel, method, args, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                System.out.println(label + result);
            }

            @Override
            public void error(String code, String message, Object details) {
                System.out.println(label + "error " + code + " " + message);
            }

            @Override
            public void notImplemented() {
                System.out.println(label + "notImplemented");
            }
        });
    }
}
