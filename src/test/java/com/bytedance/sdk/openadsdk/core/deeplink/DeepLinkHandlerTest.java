package com.bytedance.sdk.openadsdk.core.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.core.adconfig.AdBlockInfo;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkHandlerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void deepLinkIsOpenedInTheOtherApp() {
        DeepLinkHandler handler = new DeepLinkHandler(null, null, "tag", null, activity);

        assertTrue(handler.openUrl(new HashMap<>(), "shopapp://item/7"));
        assertEquals("shopapp://item/7", Shadows.shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void emptyLinkOpensNothing() {
        DeepLinkHandler handler = new DeepLinkHandler(null, null, "tag", null, activity);

        assertNull(handler.openUrl(new HashMap<>(), ""));
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutOwnConfigTheAdsLinkIsOpenedAndReportedAsHandled() {
        AdBlockInfo link = new AdBlockInfo();
        link.setBaseUrl("shopapp://item/9");
        AdInfo2 ad = new AdInfo2() {
            @Override
            public JSONObject toJson() {
                return new JSONObject();
            }
        };
        ad.setAdBlockInfo(link);
        DeepLinkHandler handler = new DeepLinkHandler(null, ad, "tag", null, activity);
        handler.setPending(true);

        assertTrue(handler.handleJump(new HashMap<>()));
        assertEquals("shopapp://item/9", Shadows.shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
