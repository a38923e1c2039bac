package com.zk.adengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.zk.adengine.lk_expression.Expression2;
import com.zk.adengine.lk_sdk.LayoutEngine;
import com.zk.adengine.lk_sdkwrapper.AdSdkEngine;
import com.zk.adengine.lk_sdkwrapper.AdWrapperView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
    public void loadWithoutSizeBuildsTheEngineAtScreenSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String cacheDir = new File(activity.getCacheDir(), "zk").getPath();
        AdWrapperView view = new AdWrapperView(activity, activity, 1, cacheDir, null, 0, null, null);

        view.load(0, 1);

        AdSdkEngine renderer = view.adRenderer;
        assertNotNull(renderer);
        assertTrue(renderer.shortSide > 1);
        assertTrue(renderer.longSide >= renderer.shortSide);
    }
}
