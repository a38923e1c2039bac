package com.qq.e.comm.plugin.appaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.deeplink.ApiRouter;
import com.qq.e.comm.plugin.webview.AdWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The page's open-page call through the JS bridge router: it hands the named action to the web view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenPageActionTest {

    private static final String VERSION_KEY = decrypt_string.decrypt(new int[]{32205, 170, 169, 185, 135, 143});
    private static final String VERSION = decrypt_string.decrypt(new int[]{65398, 49, 50, 34, 60, 5, 52, 4, 31, 18, 17, 19});
    private static final String MODULE_KEY = decrypt_string.decrypt(new int[]{10110, 13, 27, 12, 8, 23, 29, 27});
    private static final String HANDLER_KEY = decrypt_string.decrypt(new int[]{28000, 1, 3, 20, 9, 15, 14});
    private static final String PARAMS_KEY = decrypt_string.decrypt(new int[]{123, 11, 26, 9, 26, 22, 8});
    private static final String SYSTEM_MODULE = decrypt_string.decrypt(new int[]{35455, 11, 26, 18, 15, 19, 30, 11, 26});
    private static final String NAME_KEY = decrypt_string.decrypt(new int[]{47466, 30, 19, 26, 15});
    private static final String DATA_KEY = decrypt_string.decrypt(new int[]{43726, 190, 175, 188, 175, 189});

    /**
     * The params go in as a JSON string, not a nested object.
     */
    private static String message(JSONObject params) throws Exception {
        return new JSONObject().put(VERSION_KEY, VERSION).put(MODULE_KEY, SYSTEM_MODULE)
                .put(HANDLER_KEY, OpenPageHandler.getInstance().getActionName()).put(PARAMS_KEY, params.toString()).toString();
    }

    @Test
    public void namedActionReachesTheWebView() throws Exception {
        AdWebView webView = new AdWebView();
        ApiRouter router = new ApiRouter(webView);
        router.addHandler(OpenPageHandler.getInstance());

        // The NAME value becomes the action type, and the DATA object is passed on with its "id"
        // of 3.
        router.handleMessage(message(new JSONObject().put(NAME_KEY, "detail").put(DATA_KEY, new JSONObject().put("id", 3))));

        assertEquals(1, webView.getActions().size());
        assertEquals("detail", webView.getActions().get(0).getActionType().toString());
        assertEquals(3, webView.getActions().get(0).getData().optInt("id"));
    }

    @Test
    public void callWithoutANameDoesNothing() throws Exception {
        AdWebView webView = new AdWebView();
        ApiRouter router = new ApiRouter(webView);
        router.addHandler(OpenPageHandler.getInstance());

        // DATA with no NAME adds no action.
        router.handleMessage(message(new JSONObject().put(DATA_KEY, new JSONObject())));

        assertTrue(webView.getActions().isEmpty());
    }
}
