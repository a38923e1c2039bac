package com.qq.e.comm.plugin.appaction;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qq.e.comm.plugin.deeplink.JsBridge;
import com.qq.e.comm.plugin.deeplink.LegacyRouter;
import com.qq.e.comm.plugin.deeplink.RouteRequest;
import com.qq.e.comm.plugin.webview.AdWebView;
import com.qq.e.comm.plugin.webview.WebViewDelegate;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The page's download action: a request without params is not answered. */
@RunWith(RobolectricTestRunner.class)
public class DownloadHandlerTest {

    /**
     * Records scripts instead of running them, so any answer sent to the page shows up in the
     * list.
     */
    private static class PageView extends AdWebView {
        final List<String> scripts = new ArrayList<>();

        final JsBridge router = new LegacyRouter(this, new WebViewDelegate());

        @Override
        public void evaluateScript(String script) {
            scripts.add(script);
        }

        @Override
        public JsBridge getRouter() {
            return router;
        }
    }

    @Test
    public void requestWithoutParamsIsNotAnswered() {
        PageView page = new PageView();
        DownloadHandler handler = DownloadHandler.getInstance();

        // Null params, so the request is dropped before any answer is built.
        handler.process(page, new RouteRequest("1", handler.getActionName(), "cb8", null));
        // Any answer posted to the main looper runs before the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.scripts.isEmpty());
    }
}
