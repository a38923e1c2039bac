package com.bytedance.sdk.openadsdk.core.ugeno.render;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.adexpress.render.LoadResultListener;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DynamicAdRendererTest {

    private final List<Integer> failures = new ArrayList<>();

    /**
     * Renders with the given root and template data and collects every failure code.
     */
    private void render(final JSONObject root, final JSONObject template) {
        Application app = RuntimeEnvironment.getApplication();
        DynamicContext context = new DynamicContext() {
            @Override
            public JSONObject getRootData() {
                return root;
            }

            @Override
            public JSONObject getTemplateData() {
                return template;
            }
        };
        new DynamicAdRenderer(app, new AdInfo2(), context, new FrameLayout(app)).render(new LoadResultListener() {
            @Override
            public void onRenderFail(int code, Object message) {
                failures.add(code);
            }
        });
    }

    @Test
    public void missingTemplateFailsWith133() {
        // Null template data fails with 133.
        render(new JSONObject(), null);

        assertEquals(133, failures.get(0).intValue());
    }

    @Test
    public void rootThatBuildsNoWidgetFailsWith138() {
        // An empty template object passes the template check but builds no widget, so it fails
        // with 138.
        render(new JSONObject(), new JSONObject());

        assertEquals(138, failures.get(0).intValue());
    }
}
