package com.qq.e.comm.plugin.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A landing page: the web view it builds, the page it loads and when it must be loaded again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LandingPageTest {

    /**
     * A loopback address keeps the test off the network; the Robolectric web view only records the
     * URL it was asked to load.
     */
    private static final String URL = "http://127.0.0.1/landing";

    @Test
    public void loadsThePageAndReloadsOnlyAfterItFailed() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        ServiceLocator.getInstance().initialize(activity, new JSONObject());
        // An empty subclass, so only the base class's behaviour is under test.
        AbstractLandingPage page = new AbstractLandingPage(activity) {
        };
        AdInfo3 ad = new AdInfo3("app", "pos", null, "adpos", AdItem2.DEFAULT, null, LoadParams.DEFAULT);
        page.bindAd(ad);
        page.webView = page.createWebView(activity, ad);
        // Errors are matched against currentUrl, so it must equal URL before any error is raised.
        page.currentUrl = URL;

        page.loadPage(URL);
        WebView view = (WebView) page.webView.getView();
        assertEquals(URL, shadowOf(view).getLastLoadedUrl());
        // Loaded just now: going back to it does not reload.
        assertFalse(page.shouldReload());

        // Calling the client's callbacks directly plays the part of the web view, which does not
        // load pages here.
        WebViewClient client = shadowOf(view).getWebViewClient();
        // An error of another resource leaves the page as it is.
        client.onReceivedError(view, -2, "failed", "http://127.0.0.1/image.png");
        assertFalse(page.shouldReload());

        client.onReceivedError(view, -2, "failed", URL);
        assertTrue(page.shouldReload());

        // A later load that finishes clears the failure.
        client.onPageFinished(view, URL);
        assertFalse(page.shouldReload());
    }
}
