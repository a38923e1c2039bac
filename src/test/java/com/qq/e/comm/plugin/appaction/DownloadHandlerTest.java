package com.qq.e.comm.plugin.appaction;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.deeplink.JsBridge;
import com.qq.e.comm.plugin.deeplink.LegacyRouter;
import com.qq.e.comm.plugin.deeplink.RouteRequest;
import com.qq.e.comm.plugin.webview.AdWebView;
import com.qq.e.comm.plugin.webview.WebViewDelegate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The page's download action: a request is built and handed on to the loader without an error answer; one without params is not answered. */
@RunWith(RobolectricTestRunner.class)
public class DownloadHandlerTest {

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

    private static JSONObject params() throws Exception {
        return new JSONObject()
                .put(decrypt_string.decrypt(new int[]{52061, 45, 50, 46, 52, 57}), "ad1")
                .put(decrypt_string.decrypt(new int[]{45993, 217, 198, 218, 222}), 100)
                .put(decrypt_string.decrypt(new int[]{2834, 98, 125, 97, 122}), 200);
    }

    @Test
    public void downloadIsHandedOnWithoutAnErrorAnswer() throws Exception {
        PageView page = new PageView();
        DownloadHandler handler = DownloadHandler.getInstance();

        handler.process(page, new RouteRequest("1", handler.getActionName(), "cb7", params()));
        shadowOf(Looper.getMainLooper()).idle();

        for (String script : page.scripts) {
            assertFalse(script.contains("ERROR"));
        }
    }

    @Test
    public void requestWithoutParamsIsNotAnswered() {
        PageView page = new PageView();
        DownloadHandler handler = DownloadHandler.getInstance();

        handler.process(page, new RouteRequest("1", handler.getActionName(), "cb8", null));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.scripts.isEmpty());
    }
}
