package com.qq.e.comm.plugin.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.appaction.ActionBase;
import com.qq.e.comm.plugin.webview.AdWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The page's messages to the JS bridge router: rejected messages, handler dispatch, unknown modules. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    /**
     * Message field names and values; VERSION is the version the router accepts, while another
     * one, such as "0", is rejected.
     */
    private static final String VERSION_KEY = decrypt_string.decrypt(new int[]{32205, 170, 169, 185, 135, 143});
    private static final String VERSION = decrypt_string.decrypt(new int[]{65398, 49, 50, 34, 60, 5, 52, 4, 31, 18, 17, 19});
    private static final String MODULE_KEY = decrypt_string.decrypt(new int[]{10110, 13, 27, 12, 8, 23, 29, 27});
    private static final String HANDLER_KEY = decrypt_string.decrypt(new int[]{28000, 1, 3, 20, 9, 15, 14});
    private static final String PARAMS_KEY = decrypt_string.decrypt(new int[]{123, 11, 26, 9, 26, 22, 8});
    private static final String SYSTEM_MODULE = decrypt_string.decrypt(new int[]{35455, 11, 26, 18, 15, 19, 30, 11, 26});

    /**
     * Handler registered under "probe" that keeps the last request it gets, so a test can check
     * what the router passed on.
     */
    private static class RecordingHandler extends ActionBase {
        RouteRequest received;

        @Override
        public String getActionName() {
            return "probe";
        }

        @Override
        public void process(AdWebView adWebView, RouteRequest request) {
            received = request;
        }
    }

    /**
     * Builds a bridge message; params goes in as a JSON string, not a nested object, and the
     * router has to parse it.
     */
    private static String message(String version, String module, String handler) throws Exception {
        return new JSONObject().put(VERSION_KEY, version).put(MODULE_KEY, module).put(HANDLER_KEY, handler)
                .put(PARAMS_KEY, new JSONObject().put("k", 1).toString()).toString();
    }

    @Test
    public void messagesThatAreNotJsonOrOfAnotherVersionAreRejected() throws Exception {
        ApiRouter router = new ApiRouter(new AdWebView());

        // Broken JSON and a wrong version both give code -1.
        assertEquals(-1, router.handleMessage("{broken").getCode());
        assertEquals(-1, router.handleMessage(message("0", SYSTEM_MODULE, "probe")).getCode());
    }

    @Test
    public void systemMessageGoesToTheRegisteredHandler() throws Exception {
        ApiRouter router = new ApiRouter(new AdWebView());
        RecordingHandler handler = new RecordingHandler();
        router.addHandler(handler);

        // Code 0 means dispatched; the handler is matched by its action name, and the parsed
        // params arrive with it.
        assertEquals(0, router.handleMessage(message(VERSION, SYSTEM_MODULE, "probe")).getCode());
        assertEquals("probe", handler.received.getHandler());
        assertEquals(1, handler.received.getParams().optInt("k"));
    }

    @Test
    public void unknownModuleAnswersThePageAndFails() throws Exception {
        AdWebView webView = new AdWebView();
        ApiRouter router = new ApiRouter(webView);

        Result2<String> result = router.handleMessage(message(VERSION, "nowhere", "probe"));

        // An unknown module gives code 1000 and no value, and a script answering the page is
        // posted to the main looper.
        assertEquals(1000, result.getCode());
        assertNull(result.getValue());
        // The answer is posted, so the looper has to run before the scripts are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, webView.getEvaluatedScripts().size());
    }
}
