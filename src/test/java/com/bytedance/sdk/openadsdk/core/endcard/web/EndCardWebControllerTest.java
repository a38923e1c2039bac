package com.bytedance.sdk.openadsdk.core.endcard.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.bytedance.sdk.component.binding.annotation.BindField;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.widget.webclient.AdWebChromeClient;
import com.bytedance.sdk.openadsdk.core.widget.webclient.AdWebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EndCardWebControllerTest {
    /**
     * With create() only, the activity is created but never started or resumed.
     */
    private final TTBaseVideoActivity activity = Robolectric.buildActivity(TTBaseVideoActivity.class).create().get();

    // Fills the fields by their BindField keys, as the binding runtime does before handle runs.
    private static void bind(Object target, Map<String, Object> values) throws Exception {
        // Only fields declared on the controller's own class are filled; inherited fields and keys
        // with no field are skipped.
        for (Field field : target.getClass().getDeclaredFields()) {
            BindField bindField = field.getAnnotation(BindField.class);
            if (bindField != null && values.containsKey(bindField.key())) {
                // The bound fields may be private, so access is opened before they are set.
                field.setAccessible(true);
                field.set(target, values.get(bindField.key()));
            }
        }
    }

    /**
     * action_type picks the call: 0 builds the end card into the web view, and 1 shows it.
     */
    private EndCardWebController controller(SSWebView webView, int actionType) throws Exception {
        EndCardWebController controller = new EndCardWebController();
        Map<String, Object> values = new HashMap<>();
        values.put("activity", activity);
        values.put("material_meta", new AdInfo2());
        values.put("event_tag", "rewarded_video");
        // The field holds a WeakReference, and the test's own reference keeps the web view from
        // being collected.
        values.put("web_view", new WeakReference<>(webView));
        values.put("action_type", actionType);
        values.put("is_reward", true);
        values.put("extra_map", new HashMap<String, Object>());
        bind(controller, values);
        return controller;
    }

    @Test
    public void buildCallWiresTheEndCardPageIntoTheWebView() throws Exception {
        SSWebView webView = new SSWebView(activity);
        assertTrue(controller(webView, 0).handle(new HashMap<String, Object>(), new HashMap<String, Object>(), null));
        WebView inner = webView.getWebView();
        // After the build call, the inner WebView carries the SDK's own view client and chrome
        // client.
        assertTrue(shadowOf(inner).getWebViewClient() instanceof AdWebViewClient);
        assertTrue(shadowOf(inner).getWebChromeClient() instanceof AdWebChromeClient);
    }

    @Test
    public void showCallMakesTheBuiltViewVisible() throws Exception {
        SSWebView webView = new SSWebView(activity);
        // The view starts GONE, so VISIBLE afterwards can only come from the show call.
        webView.setVisibility(View.GONE);
        assertTrue(controller(webView, 1).handle(new HashMap<String, Object>(), new HashMap<String, Object>(), null));
        assertEquals(View.VISIBLE, webView.getVisibility());
    }
}
