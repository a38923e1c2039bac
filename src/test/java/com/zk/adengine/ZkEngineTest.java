package com.zk.adengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.wrapper.ZkViewSDK;
import com.zk.adengine.lk_expression.Expression2;
import com.zk.adengine.lk_sdk.LayoutEngine;
import com.zk.adengine.lk_sdkwrapper.AdSdkEngine;
import com.zk.adengine.lk_sdkwrapper.AdWrapperView;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
