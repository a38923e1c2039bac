package com.zk.adengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.common.decrypt_string;
import com.wrapper.ZkViewSDK;
import com.zk.adengine.lk_expression.Expression2;
import com.zk.adengine.lk_sdk.LayoutEngine;
import com.zk.adengine.lk_sdk.interfaces.Clickable;
import com.zk.adengine.lk_sdkwrapper.AdSdkEngine;
import com.zk.adengine.lk_sdkwrapper.AdWrapperView;
import com.zk.adengine.lk_view.UnlockScene;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import testsupport.LooperWait;

@RunWith(RobolectricTestRunner.class)
public class ZkEngineTest {

    private LayoutEngine newEngine() {
        Context context = RuntimeEnvironment.getApplication();
        return new LayoutEngine(context, new AdSdkEngine(context, 1, 0, 0));
    }

    @Test
    public void variableReferenceFollowsTheEngineVariable() {
        LayoutEngine engine = newEngine();
        final List<String> texts = new ArrayList<>();
        Expression2 expression = new Expression2(engine, "#score", new Expression2.Callback2() {
            @Override
            public void onTextReady(String s) {
                texts.add(s);
            }
        });

        engine.setStringVariable("score", "7");

        assertEquals("7", expression.getText());
        assertEquals("7", texts.get(texts.size() - 1));
    }

    @Test
    public void quotedLiteralLosesItsQuotes() {
        Expression2 expression = new Expression2(newEngine(), "'hello'", null);

        assertEquals("hello", expression.getText());
    }

    @Test
    public void aConditionThatHoldsNoneShowsTheFallback() {
        String keyword = decrypt_string.decrypt(new int[]{36925, 84, 91, 88, 81, 78, 88});
        Expression2 expression = new Expression2(newEngine(), keyword + "(0, 'yes', 'no')", null);

        assertEquals("no", expression.getText());
    }

    @Test
    public void liftingTheFingerTellsTheTouchedTargetsOfTheUp() {
        LayoutEngine engine = newEngine();
        final List<String> ups = new ArrayList<>();
        engine.clickables.add(new Clickable() {
            @Override
            public boolean hitTest(float x, float y) {
                return true;
            }

            @Override
            public void onGlobalTouchUp(float x, float y) {
                ups.add(x + "," + y);
            }
        });
        UnlockScene scene = new UnlockScene(engine);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 20, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 20, 0);

        scene.onInterceptTouchEvent(down);
        scene.onTouchEvent(down);
        scene.onTouchEvent(up);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("10.0,20.0"), ups);
    }

    @Test
    public void aLoadWithoutSizeOrTemplateUsesTheScreenAndReportsTheFailure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String cacheDir = new File(activity.getCacheDir(), "zk").getPath();
        final List<String> calls = new ArrayList<>();
        ZkViewSDK.ActionCallBack callBack = (ZkViewSDK.ActionCallBack) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{ZkViewSDK.ActionCallBack.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        AdWrapperView view = new AdWrapperView(activity, activity, 1, cacheDir, null, 0, null, callBack);

        view.load(0, 1);
        // A load given no size builds its engine at the screen's size (read before the failure
        // releases it).
        AdSdkEngine renderer = view.adRenderer;
        assertTrue(renderer.shortSide > 1);
        assertTrue(renderer.longSide >= renderer.shortSide);
        // The layout loads on the engine's own thread, which posts the failure to the main looper.
        LooperWait.until(() -> calls.contains("onLoadFailed"));

        assertEquals(List.of("onLoadFailed"), calls);
    }

    @Test
    public void twoTemplatesReportTheirLoadToTheCaller() throws IOException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        final List<Object> loaded = new ArrayList<>();
        ZkViewSDK.ActionCallBack callBack = (ZkViewSDK.ActionCallBack) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{ZkViewSDK.ActionCallBack.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    if (method.getName().equals("onLoadSuccess")) {
                        loaded.add(args[0]);
                    }
                    return null;
                });
        // Two made-up templates, each a folder holding the layout file under the name the engine
        // falls back to; their tags are none the engine knows, so each loads as an empty scene.
        String layoutName = decrypt_string.decrypt(new int[]{25962, 7, 11, 4, 3, 12, 15, 25, 30, 68, 18, 7, 6});
        List<Map<String, String>> infos = List.of(Map.of("ad", "first"), Map.of("ad", "second"));
        for (Map<String, String> info : infos) {
            File folder = new File(activity.getCacheDir(), info.get("ad"));
            assertTrue(folder.mkdirs());
            Files.write(new File(folder, layoutName).toPath(),
                    ("<scene name=\"" + info.get("ad") + "\"><frame/></scene>").getBytes(StandardCharsets.UTF_8));
            ZkViewSDK.getInstance().loadFullView(activity, activity, folder.getPath(), false, null, 0, info, callBack);
        }

        // Each layout loads on its engine's thread, which posts the show to the main looper.
        LooperWait.until(() -> loaded.size() == 2);

        assertEquals(List.of("onLoadSuccess", "onLoadSuccess"), calls);
        assertTrue(loaded.containsAll(infos));
    }
}
