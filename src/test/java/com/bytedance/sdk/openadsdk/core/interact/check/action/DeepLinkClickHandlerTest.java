package com.bytedance.sdk.openadsdk.core.interact.check.action;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.ClickInfo;
import com.bytedance.sdk.openadsdk.core.adconfig.DeviceInfo2;
import com.bytedance.sdk.openadsdk.core.interact.TrackerManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeepLinkClickHandlerTest {

    @Test
    public void clickDeclinedWhenAdHasNoLinkUnderTheKey() {
        // The link set holds an item under "other" only, so the click's key "main" finds nothing.
        final DeviceInfo2 links = new DeviceInfo2(new JSONObject());
        DeviceInfo2.ConfigItem item = new DeviceInfo2.ConfigItem(new JSONObject());
        item.name = "app";
        item.value = "demo://open";
        links.items.put("other", item);
        // getDeviceInfo is overridden to hand over the links without parsing an ad.
        AdInfo2 ad = new AdInfo2() {
            @Override
            public DeviceInfo2 getDeviceInfo() {
                return links;
            }
        };
        Application app = RuntimeEnvironment.getApplication();
        DeepLinkClickHandler handler = new DeepLinkClickHandler(ad, app, new TrackerManager());
        ClickInfo click = new ClickInfo();
        click.deepLinkKey = "main";
        handler.setClickInfo(click);

        // The click is declined and no activity is started.
        assertFalse(handler.check(new HashMap<String, Object>()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
