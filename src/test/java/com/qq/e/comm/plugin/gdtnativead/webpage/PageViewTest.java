package com.qq.e.comm.plugin.gdtnativead.webpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.webview.AdWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A native ad's web page view: shown only once the page finished, and reloading a failed url. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageViewTest {

    /**
     * Ignores every event, since this test looks only at the web view.
     */
    private static class Sink implements PageEventSink {
        public AdInfo3 getAd() { return null; }
        public String getPageId() { return "page"; }
        public void reportEvent(int eventId) { }
        public void reportUrl(String url) { }
        public void onOpen() { }
        public void onShow() { }
        public void onHide() { }
        public void onClose() { }
        public void onFocusLost() { }
        public void onFocusGained() { }
    }

    @Test
    public void showsAfterThePageFinishedAndLoadsTheFailingUrl() {
        PageLoader loader = new PageLoader(new Sink());
        PageView page = new PageView(loader, new AdWebView(RuntimeEnvironment.getApplication()));
        loader.setView(page);
        WebView view = (WebView) page.getView();
        // The web view starts invisible, so a page is never visible before it has finished
        // loading.
        assertEquals(View.INVISIBLE, view.getVisibility());

        // show returns false until the client has seen onPageFinished.
        assertFalse(page.show());
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageFinished(view, "http://127.0.0.1/page");
        assertTrue(page.show());
        assertEquals(View.VISIBLE, view.getVisibility());

        // -2 is WebViewClient.ERROR_HOST_LOOKUP. A failed load makes the view load the failing URL
        // again.
        client.onReceivedError(view, -2, "failed", "http://127.0.0.1/retry");
        assertEquals("http://127.0.0.1/retry", shadowOf(view).getLastLoadedUrl());
    }
}
