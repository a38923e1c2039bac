package com.qq.e.comm.plugin.rewardvideo.request;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.appaction.ActionBase;
import com.qq.e.comm.plugin.appaction.BaseActionHandler;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.deeplink.ActionEvent;
import com.qq.e.comm.plugin.deeplink.CallbackResponse;
import com.qq.e.comm.plugin.deeplink.JsBridge;
import com.qq.e.comm.plugin.deeplink.JsonCall;
import com.qq.e.comm.plugin.deeplink.Result2;
import com.qq.e.comm.plugin.deeplink.RouteRequest;
import com.qq.e.comm.plugin.webview.AdWebView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The page's reward video requests: create, load and show are parsed from the request and answered on the bridge. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardVideoRequestHandlerTest {

    // The handler and parameter names the handler reads, as it reads them.
    private static final String CREATE = decrypt_string.decrypt(new int[]{29077, 231, 240, 242, 252, 230, 225, 240, 231, 199, 240, 226, 244, 231, 241, 195, 252, 241, 240, 250, 212, 209});
    private static final String LOAD = decrypt_string.decrypt(new int[]{21390, 226, 225, 239, 234, 220, 235, 249, 239, 252, 234, 216, 231, 234, 235, 225, 207, 202});
    private static final String SHOW = decrypt_string.decrypt(new int[]{13614, 93, 70, 65, 89, 124, 75, 89, 79, 92, 74, 120, 71, 74, 75, 65, 111, 106});
    private static final String KEY = decrypt_string.decrypt(new int[]{33362, 59, 60, 33, 38, 51, 60, 49, 55, 13, 59, 54});
    private static final String TRACE_ID = decrypt_string.decrypt(new int[]{56201, 249, 229, 232, 234, 236, 228, 236, 231, 253, 214, 224, 237});
    private static final String AD_ID = decrypt_string.decrypt(new int[]{1734, 163, 190, 178, 153, 179, 180, 170});

    /**
     * Every event the handler dispatches on the bridge, in order; the tests count and index into
     * this list.
     */
    private final List<ActionEvent> events = new ArrayList<>();

    /**
     * Only dispatch is observed; every other bridge call does nothing, and handleMessage returns
     * null.
     */
    private final JsBridge bridge = new JsBridge() {
        public JsBridge addHandler(ActionBase handler) {
            return this;
        }

        public JsBridge addProcessor(String scheme, BaseActionHandler processor) {
            return this;
        }

        public void evaluateJsonCall(JsonCall jsonCall) {
        }

        public void evaluateRequest(CallbackResponse response) {
        }

        public Result2<String> handleMessage(String message) {
            return null;
        }

        public void handleUrl(String url) {
        }

        @Override
        public void dispatch(ActionEvent event) {
            events.add(event);
        }
    };

    private AdWebView webView;
    private final RewardVideoRequestHandler handler = new RewardVideoRequestHandler();

    @Before
    public void setUp() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        // The page is overridden so that the handler dispatches to this bridge.
        webView = new AdWebView(RuntimeEnvironment.getApplication()) {
            @Override
            public JsBridge getJsBridge() {
                return bridge;
            }
        };
    }

    private void request(String name, JSONObject params) {
        // Every request made through here uses the same callback id, cb.
        handler.process(webView, new RouteRequest("m", name, "cb", params));
    }

    private static JSONObject params(String key, String traceId, String adId) throws Exception {
        return new JSONObject().put(KEY, key).put(TRACE_ID, traceId).put(AD_ID, adId);
    }

    /** The result code the handler wrote first into the event's JSON. */
    private int code(int index) throws Exception {
        JSONObject result = new JSONObject((String) events.get(index).data);
        // Reads whichever key the JSON iterates first, so the code must be the first key in the
        // data.
        return result.getInt(result.keys().next());
    }

    @Test
    public void requestWithoutCallbackIdIsAnErrorAndWithoutParamsAFailure() {
        // An empty callback id gives ERROR and a null params object gives FAILURE, one event each.
        handler.process(webView, new RouteRequest("m", CREATE, "", new JSONObject()));
        handler.process(webView, new RouteRequest("m", CREATE, "cb", null));

        assertEquals(2, events.size());
        assertEquals(ActionEvent.ActionEventType.ERROR, events.get(0).type);
        assertEquals(ActionEvent.ActionEventType.FAILURE, events.get(1).type);
    }

    @Test
    public void createNeedsKeyTraceIdAndAdId() throws Exception {
        // An empty ad id counts as missing: a single callback carrying 4001 and nothing else.
        request(CREATE, params("k1", "t1", ""));

        assertEquals(1, events.size());
        assertEquals(ActionEvent.ActionEventType.CALLBACK, events.get(0).type);
        assertEquals(4001, code(0));
    }

    @Test
    public void createdAdIsLoadedAndShownByItsKey() throws Exception {
        // Load and show find the ad only through the key it was created with, k1.
        request(CREATE, params("k1", "t1", "a1"));
        request(LOAD, new JSONObject().put(KEY, "k1"));
        request(SHOW, new JSONObject().put(KEY, "k1"));

        // The create answer, then the ad's loaded event, then its shown, completed and closed events.
        assertEquals(5, events.size());
        // Every answer, to create, load and show alike, is a success callback.
        for (int i = 0; i < events.size(); i++) {
            assertEquals(ActionEvent.ActionEventType.CALLBACK, events.get(i).type);
            assertEquals(0, code(i));
        }
    }

    @Test
    public void loadOfAnUnknownKeyAnswers4017() throws Exception {
        // A key that was never created still gets one answer, carrying 4017.
        request(LOAD, new JSONObject().put(KEY, "missing"));

        assertEquals(1, events.size());
        assertEquals(4017, code(0));
    }
}
