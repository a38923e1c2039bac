package com.bytedance.sdk.openadsdk.core.widget.webclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.bytedance.sdk.openadsdk.core.ad.AdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AdWebViewClientTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appLinkOfAnAdIsConsumedAndOpened() {
        // A page context with an ad and an event tag, which the client needs before it will handle
        // app links.
        AdWebContext page = new AdWebContext() {
            private final AdInfo ad = new AdInfo();

            @Override
            public AdInfo getAdInfo() {
                return ad;
            }

            @Override
            public String getEventTag() {
                return "landing";
            }
        };
        AdWebViewClient client = new AdWebViewClient(app, page, "page");

        // With an ad, a custom-scheme URL is consumed (true) and opened as an activity with that
        // exact URI.
        assertTrue(client.shouldOverrideUrlLoading(new WebView(app), "shopapp://item/42"));

        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("shopapp://item/42", started.getDataString());
    }

    @Test
    public void appLinkWithoutAnAdIsLeftToTheWebView() {
        // With no page context the URL is left to the WebView (false), and no activity is started.
        AdWebViewClient client = new AdWebViewClient(app, null, "page");

        assertFalse(client.shouldOverrideUrlLoading(new WebView(app), "shopapp://item/42"));
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }
}
