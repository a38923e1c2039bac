package com.valnezo.adqualitysdk.sdk.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The hooks the SDK puts between an ad network and its listeners: a proxy that reports each call
 * before the original listener gets it, a media listener wrapper whose deferred handler runs on
 * the worker thread, the WebView callbacks that turn a generic call into a typed one, and the
 * dispatcher's lifecycle hook and session tracker, which report at once and again from the worker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListenerHooksTest {

    @Test
    public void aProxiedListenerReportsTheCallThenHandsItOn() {
        final List<String> log = new ArrayList<>();
        View.OnClickListener original = v -> log.add("original");
        View.OnClickListener proxy = (View.OnClickListener) ProxyFactory.newProxy(View.OnClickListener.class, original,
                (p, method, args) -> log.add("hook:" + method.getName()));

        proxy.onClick(new View(RuntimeEnvironment.getApplication()));

        assertEquals(List.of("hook:onClick", "original"), log);
        assertTrue(ProxyFactory.isProxy(proxy));
        assertFalse(ProxyFactory.isProxy(original));
    }

    @Test
    public void aDeferredMediaHandlerRunsOnTheWorkerAfterTheOriginalListener() {
        final List<String> log = Collections.synchronizedList(new ArrayList<>());
        PreparedListenerWrapper wrapper = new PreparedListenerWrapper(mp -> log.add("original"),
                new DeferredPreparedListener((w, mp) -> log.add("handler")));
        Looper worker = EventQueue.getWorkerHandler().getLooper();
        shadowOf(worker).pause();
        try {
            wrapper.onPrepared((MediaPlayer) null);
            assertEquals(List.of("original"), log);

            shadowOf(worker).idle();
            assertEquals(List.of("original", "handler"), log);
        } finally {
            shadowOf(worker).unPause();
        }
    }

    @Test
    public void genericWebViewCallsReachTheTypedCallbacksTheDispatcherPairsThemWith() {
        final List<String> log = new ArrayList<>();
        JsCallback callback = new WebViewCallbackAdapter() {
            @Override
            public void onShow(JSONObject json, WebView webView, Activity activity) {
                log.add("show");
            }

            @Override
            public void onLoad(JSONObject json, WebView webView, Activity activity) {
                log.add("load");
            }
        };

        callback.onClick(new JSONObject(), null, null);
        callback.onError(new JSONObject(), null, null);

        assertEquals(List.of("show", "load"), log);
    }

    @Test
    public void aClickHookTheScriptSetsRunsBeforeTheViewsOwnListener() {
        final List<String> log = new ArrayList<>();
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(v -> log.add("original"));
        ClickListenerWrapper.ClickHandler hook = (wrapper, v) -> log.add("hook");

        // Arguments: the view, the hook, and true to run the hook at once rather than on the worker.
        new WebBridgeFunctions().setDragListener(List.of(view, hook, true));
        view.performClick();

        assertEquals(List.of("hook", "original"), log);
    }

    private static AdEventDispatcher dispatcher() {
        AdRequest2 request = new AdRequest2(RuntimeEnvironment.getApplication(), "key", "user", "provider", null);
        return new AdEventDispatcher(request, new SdkContext(), new AdUnitData() {
        }, new AdConfig(new AdSlot("unit", "slot", new JSONObject()), null), new EventBus(null));
    }

    @Test
    public void thePluginLifecycleHookReportsOnlyTheListedActivities() {
        Looper worker = EventQueue.getWorkerHandler().getLooper();
        AdEventDispatcher dispatcher = dispatcher();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(worker).idle();
        shadowOf(worker).pause();
        try {
            new CpClosure9(dispatcher, List.of("other.Activity")).onActivityResumed(activity);
            assertTrue(shadowOf(worker).isIdle());

            // A listed activity is reported at once and again from the worker.
            new CpClosure9(dispatcher, List.of(Activity.class.getName())).onActivityResumed(activity);
            assertFalse(shadowOf(worker).isIdle());
        } finally {
            shadowOf(worker).unPause();
        }
    }

    @Test
    public void theSessionTrackerKeepsADeferredCopyOfEachEventForTheWorker() {
        Looper worker = EventQueue.getWorkerHandler().getLooper();
        AdEventDispatcher dispatcher = dispatcher();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(worker).idle();
        shadowOf(worker).pause();
        try {
            dispatcher.getSessionTracker().accept("onAdClicked", new ArrayList<>());
            assertFalse(shadowOf(worker).isIdle());
        } finally {
            shadowOf(worker).unPause();
        }
    }

    @Test
    public void goingHomeReportsBackgroundAndComingBackReportsForeground() {
        final List<String> log = new ArrayList<>();
        PluginHost host = new PluginHost(new ActivityListener() {
            @Override
            public void onForeground(Activity activity) {
                log.add("foreground");
            }

            @Override
            public void onBackground(Activity activity) {
                log.add("background");
            }
        });
        LifecycleHub.getInstance().attach(RuntimeEnvironment.getApplication());
        try {
            ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
            controller.pause().stop().saveInstanceState(new Bundle());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            controller.restart().resume();

            assertEquals(List.of("background", "foreground"), log);
        } finally {
            host.release();
        }
    }
}
