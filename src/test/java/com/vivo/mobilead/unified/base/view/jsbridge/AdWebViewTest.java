package com.vivo.mobilead.unified.base.view.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.FrameLayout;

import com.vivo.ad.model.AdModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The ad page web view loads the ad's page and leaves its parent when released. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdWebViewTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void webAdLoadsItsPageAndIsNotReadyBeforeThePageAsksForData() throws Exception {
        AdWebView webView = new AdWebView(app, false);
        FrameLayout parent = new FrameLayout(app);
        // The view is given a parent so that the release step can be seen to detach it.
        parent.addView(webView);

        // Both adConfig and webAdInfo, with a url and adData, are present. The url is loaded, but
        // the view is not ready until the page asks for data.
        webView.loadAd(new AdModel(new JSONObject().put("adConfig", new JSONObject()).put("webAdInfo",
                new JSONObject().put("url", "http://127.0.0.1/page.html").put("adData", "{}"))), "src");

        assertEquals("http://127.0.0.1/page.html", shadowOf(webView).getLastLoadedUrl());
        assertFalse(webView.isReady());

        // releaseResources removes the view from its parent.
        webView.releaseResources();
        assertEquals(0, parent.getChildCount());
    }

    @Test
    public void adWithoutWebPartLoadsNothing() {
        AdWebView webView = new AdWebView(app, false);

        // An ad with no webAdInfo loads no URL at all.
        webView.loadAd(new AdModel(new JSONObject()), "src");

        assertNull(shadowOf(webView).getLastLoadedUrl());
    }
}
