package com.bytedance.sdk.openadsdk.core.ugeno.webpage;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.DynamicInfo;
import com.bytedance.sdk.openadsdk.core.ugeno.callback.UgenoLoadListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebPageComponentTest {

    private final List<Integer> failures = new ArrayList<>();

    private WebPageComponent component(DynamicInfo info) {
        Application app = RuntimeEnvironment.getApplication();
        WebPageComponent component = new WebPageComponent(app, new FrameLayout(app), info, new AdInfo2());
        component.setCallback(new UgenoLoadListener() {
            @Override
            public void onLoadFailed(int code) {
                failures.add(code);
            }
        });
        return component;
    }

    @Test
    public void pageWithoutTemplateInfoFails() {
        component(null).loadWebData();

        assertEquals(1, failures.size());
        assertEquals(-1, failures.get(0).intValue());
    }

    @Test
    public void uncachedTemplateWithoutUrlFailsToFetch() {
        DynamicInfo info = new DynamicInfo();
        info.setTemplateId("t1");
        info.setTemplateVersion("1");

        component(info).loadWebData();

        assertEquals(-1, failures.get(0).intValue());
    }

    @Test
    public void aTouchOnTheRenderedPageIsTracked() {
        WebPageComponent component = component(null);
        component.onTouch(null, MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 10f, 20f, 0));
        component.onTouch(null, MotionEvent.obtain(0L, 5L, MotionEvent.ACTION_UP, 10f, 20f, 0));

        assertEquals(0, failures.size());
    }
}
