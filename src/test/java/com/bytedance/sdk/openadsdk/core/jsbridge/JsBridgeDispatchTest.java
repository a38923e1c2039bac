package com.bytedance.sdk.openadsdk.core.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestBuilder;
import com.bytedance.sdk.component.bridge.SyncBridgeMethod;
import com.bytedance.sdk.component.bridge.WebViewBridge;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.ugeno.TemplateCallback;
import com.bytedance.sdk.openadsdk.core.widget.interact.InteractWidget;
import com.common.decrypt_string;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsBridgeDispatchTest {

    private BridgeRequest request;
    /**
     * JUnit makes a new instance per test, so seen starts empty each time.
     */
    private final StringBuilder seen = new StringBuilder();

    @Before
    public void setUp() {
        // A WebViewBridge with a null source; each handler registers its methods on this request
        // by name.
        request = new RequestBuilder().setBridge(new WebViewBridge()).setSource(null).build();
    }

    @SuppressWarnings("unchecked")
    private JSONObject call(String name, JSONObject params) throws Exception {
        SyncBridgeMethod<JSONObject, JSONObject> method = (SyncBridgeMethod<JSONObject, JSONObject>) request.getMethod(name);
        return method.invoke(params, new CallContext());
    }

    private String resultMethod() {
        return decrypt_string.decrypt(new int[]{38142, 172, 155, 144, 154, 171, 153, 155, 144, 186, 145, 137, 144, 146, 145, 159, 154, 186, 151, 159, 146, 145, 153, 173, 138, 159, 138, 155});
    }

    private TemplateCallback callback() {
        // Appends what the template reports, so a test compares one string.
        return new TemplateCallback() {
            @Override
            public void onSuccess() {
                seen.append("success");
            }

            @Override
            public void onFailure(int code, String message) {
                seen.append("failure ").append(code).append(' ').append(message);
            }
        };
    }

    @Test
    public void renderResultCallReachesTemplateCallback() throws Exception {
        ResultHandler.register(request, callback());
        JSONObject params = new JSONObject();
        // Code 200 counts as success.
        params.put(decrypt_string.decrypt(new int[]{35041, 130, 142, 133, 132}), 200);

        JSONObject answer = call(resultMethod(), params);

        assertEquals("success", seen.toString());
        // A success call answers with an empty object.
        assertEquals(0, answer.length());
    }

    @Test
    public void renderResultWithOtherCodeReportsFailureWithMessage() throws Exception {
        ResultHandler.register(request, callback());
        JSONObject params = new JSONObject();
        params.put(decrypt_string.decrypt(new int[]{35041, 130, 142, 133, 132}), 500);
        params.put(decrypt_string.decrypt(new int[]{32957, 216, 207, 207, 210, 207, 240, 206, 218}), "boom");

        call(resultMethod(), params);

        // Any other code calls onFailure with the code and the message as given.
        assertEquals("failure 500 boom", seen.toString());
    }

    @Test
    public void interactionTypeSelectsWidgetCallback() throws Exception {
        InteractionActionHandler.register(request, new InteractWidget() {
            @Override
            public void onShakeInteraction() {
                seen.append("shake");
            }

            @Override
            public void onClickInteraction(Object p0) {
                seen.append("click");
            }
        });
        String name = decrypt_string.decrypt(new int[]{42727, 178, 128, 130, 137, 163, 136, 144, 137, 139, 136, 134, 131, 163, 142, 134, 139, 136, 128, 174, 137, 147, 130, 149, 134, 132, 147, 142, 136, 137});
        String typeKey = decrypt_string.decrypt(new int[]{13048, 177, 150, 140, 157, 138, 153, 155, 140, 145, 151, 150, 172, 129, 136, 157});

        // Type 3 calls the shake callback; type 9 calls neither, so only "shake" is recorded.
        call(name, new JSONObject().put(typeKey, 3));
        call(name, new JSONObject().put(typeKey, 9));

        assertEquals("shake", seen.toString());
    }

    @Test
    public void touchPreventFlagReachesTheWebView() throws Exception {
        SSWebView webView = new SSWebView(RuntimeEnvironment.getApplication());
        TouchPreventHandler.register(request, webView);
        String name = decrypt_string.decrypt(new int[]{56169, 25, 27, 12, 31, 12, 7, 29, 61, 6, 28, 10, 1, 44, 31, 12, 7, 29});
        String flagKey = decrypt_string.decrypt(new int[]{51077, 236, 246, 213, 247, 224, 243, 224, 235, 241});
        String resultKey = decrypt_string.decrypt(new int[]{16112, 131, 133, 147, 147, 149, 131, 131});

        // A true flag sets prevent-touch on the registered web view, and the answer reports true.
        JSONObject answer = call(name, new JSONObject().put(flagKey, true));

        assertTrue(webView.isPreventTouchEvent());
        assertTrue(answer.getBoolean(resultKey));
        // Null params answer false under the same result key.
        assertFalse(call(name, null).getBoolean(resultKey));
    }
}
