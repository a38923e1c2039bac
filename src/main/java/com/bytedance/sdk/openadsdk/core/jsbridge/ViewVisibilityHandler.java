/*
 * Handles five synchronous bridge methods. They pass visible ranges to the ad context, report
 * whether the web view counts as visible, and hide or show the web view. register makes one
 * instance per method name, all sharing the same web view and context, and invoke picks its branch
 * by comparing the stored name. Visibility changes are posted to the UI thread through
 * TaskExecutor, while the JSON answer is built and returned at once on the calling thread. A name
 * that matches no branch returns an empty object.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.SyncBridgeMethod;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdUtils;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractComponent;
import com.bytedance.sdk.openadsdk.storage.TaskExecutor;
import com.common.decrypt_string;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewVisibilityHandler extends SyncBridgeMethod<JSONObject, JSONObject> {
    /**
     * Every instance that register creates shares this view and the target, while method is the
     * name that selects invoke's branch.
     */
    private SSWebView webView;
    private String method;
    private AdWebContext target;

    public ViewVisibilityHandler(SSWebView webView, String method, AdWebContext target) {
        this.webView = webView;
        this.method = method;
        this.target = target;
    }

    public static void register(BridgeRequest bridginRequest, SSWebView webView, AdWebContext ad) {
        String methodName = decrypt_string.decrypt(new int[]{20861, 30, 17, 18, 14, 24, 42, 24, 31, 11, 20, 24, 10});
        bridginRequest.registerMethod(methodName, new ViewVisibilityHandler(webView, methodName, ad));
        methodName = decrypt_string.decrypt(new int[]{10056, 37, 41, 35, 45, 30, 33, 59, 33, 42, 36, 45});
        bridginRequest.registerMethod(methodName, new ViewVisibilityHandler(webView, methodName, ad));
        methodName = decrypt_string.decrypt(new int[]{11740, 187, 185, 168, 159, 169, 174, 174, 185, 178, 168, 138, 181, 175, 181, 190, 176, 185, 143, 168, 189, 168, 185});
        bridginRequest.registerMethod(methodName, new ViewVisibilityHandler(webView, methodName, ad));
        methodName = decrypt_string.decrypt(new int[]{14599, 100, 111, 102, 105, 96, 98, 84, 110, 125, 98});
        bridginRequest.registerMethod(methodName, new ViewVisibilityHandler(webView, methodName, ad));

        methodName = decrypt_string.decrypt(new int[]{61944, 155, 144, 153, 150, 159, 157, 190, 138, 153, 149, 157});
        bridginRequest.registerMethod(methodName, new ViewVisibilityHandler(webView, methodName, ad));
    }

    @Override
    @Nullable
    public JSONObject invoke(@NonNull JSONObject jsObject, @NonNull CallContext callContext) throws Exception {
        JSONObject res = new JSONObject();
        if (method.equals(decrypt_string.decrypt(new int[]{14475, 232, 227, 234, 229, 236, 238, 216, 226, 241, 238}))) {
            JSONArray range = jsObject.optJSONArray(decrypt_string.decrypt(new int[]{59360, 147, 137, 154, 133}));
            // A range is used only when it holds exactly two entries; otherwise setRange is not
            // called. optInt gives 0 for a non-numeric entry, so ["a", 5] sets (0, 5).
            if (range != null && range.length() == 2) {
                int rangeFirst = range.optInt(0);
                int rangeSecond = range.optInt(1);
                if (target != null) {
                    target.setRange(rangeFirst, rangeSecond);
                }
            }
        } else if (method.equals(decrypt_string.decrypt(new int[]{10514, 113, 122, 115, 124, 117, 119, 84, 96, 115, 127, 119}))) {
            JSONArray extraRange = jsObject.optJSONArray(decrypt_string.decrypt(new int[]{39754, 58, 37, 35, 36, 62}));
            JSONArray mainRange = jsObject.optJSONArray(decrypt_string.decrypt(new int[]{59360, 147, 137, 154, 133}));
            // MAX_VALUE marks a pair that was missing or not of length two, and both pairs still
            // go to setRanges together. For example, only a main range of [10, 20] gives (MAX,
            // MAX, 10, 20). mainRange is read from the same key as the single-range method's
            // range.
            int extraFirst = Integer.MAX_VALUE;
            int extraSecond = Integer.MAX_VALUE;
            int mainFirst = Integer.MAX_VALUE;
            int mainSecond = Integer.MAX_VALUE;
            if (extraRange != null && extraRange.length() == 2) {
                extraFirst = extraRange.optInt(0);
                extraSecond = extraRange.optInt(1);
            }
            if (mainRange != null && mainRange.length() == 2) {
                mainFirst = mainRange.optInt(0);
                mainSecond = mainRange.optInt(1);
            }
            if (this.target != null) {
                this.target.setRanges(extraFirst, extraSecond, mainFirst, mainSecond);
            }
        } else if (method.equals(decrypt_string.decrypt(new int[]{11306, 77, 79, 94, 105, 95, 88, 88, 79, 68, 94, 124, 67, 89, 67, 72, 70, 79, 121, 94, 75, 94, 79}))) {
            // The answer is inverted: 1 when isVisible reports false, 0 when it reports true.
            boolean visible = AdUtils.isVisible(webView, 50, 5);
            res.put(decrypt_string.decrypt(new int[]{44354, 52, 43, 49, 43, 32, 46, 39, 17, 54, 35, 54, 39}), !visible ? 1 : 0);
        } else if (method.equals(decrypt_string.decrypt(new int[]{47062, 181, 186, 185, 165, 179, 129, 179, 180, 160, 191, 179, 161}))) {
            // Hiding is posted to the UI thread and may run after this method returns, but
            // onHidden is called right away on the calling thread.
            TaskExecutor.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.setVisibility(View.GONE);
                }
            });
            // The reported flag reflects only whether an interact component exists, not whether
            // the view has been hidden yet.
            InteractComponent interactView = target.getInteractComponent();
            if (interactView != null) {
                interactView.onHidden();
                res.put(decrypt_string.decrypt(new int[]{38227, 32, 38, 48, 48, 54, 32, 32}), true);
            } else {
                res.put(decrypt_string.decrypt(new int[]{38227, 32, 38, 48, 48, 54, 32, 32}), false);
            }
        } else if (method.equals(decrypt_string.decrypt(new int[]{40351, 242, 254, 244, 250, 201, 246, 236, 246, 253, 243, 250}))) {
            // Here success depends on the web view being non-null, and the flag is set before the
            // posted task runs.
            if (webView != null) {
                res.put(decrypt_string.decrypt(new int[]{38227, 32, 38, 48, 48, 54, 32, 32}), true);
                TaskExecutor.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The field is checked again inside the task because it is read anew when
                        // the UI thread runs it. The component's onShown also runs there, after
                        // the view is made visible.
                        if (webView != null) {
                            webView.setVisibility(View.VISIBLE);
                        }
                        InteractComponent interactView = target.getInteractComponent();
                        if (interactView != null) {
                            interactView.onShown();
                        }
                    }
                });
            } else {
                res.put(decrypt_string.decrypt(new int[]{38227, 32, 38, 48, 48, 54, 32, 32}), false);
            }
        }
        return res;
    }
}
