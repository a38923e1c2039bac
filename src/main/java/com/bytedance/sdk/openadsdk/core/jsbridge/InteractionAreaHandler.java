/*
 * Registers two synchronous bridge methods backed by one class, told apart by the action name
 * stored in each instance. One returns the interaction component's estimated interaction area. The
 * other takes the first rectangle the page reports in a bounds array, stores it on the component
 * and compares it against the component's estimate. It then either applies a merged area with a
 * scale value and sends a success event to the page, or clears the area and sends a failure event.
 * The component is fetched from the web context on each call, so it reflects whatever the context
 * holds at that moment.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.SyncBridgeMethod;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.Rect2;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractComponent;
import com.common.decrypt_string;

import org.json.JSONArray;
import org.json.JSONObject;

public class InteractionAreaHandler extends SyncBridgeMethod<JSONObject, JSONObject> {

    private AdInfo2 adInfo;
    private AdWebContext controller;
    /**
     * The method name this instance was registered under; invoke branches on it.
     */
    private String actionType;

    public InteractionAreaHandler(AdInfo2 adInfo, AdWebContext controller, String actionType) {
        this.adInfo = adInfo;
        this.controller = controller;
        this.actionType = actionType;
    }

    /**
     * Two instances are registered, each given its own method name as actionType so that invoke
     * can tell which one was called.
     */
    public static void register(BridgeRequest request, AdInfo2 adInfo, AdWebContext controller) {
        String type = decrypt_string.decrypt(new int[]{6831, 200, 202, 219, 234, 220, 219, 198, 194, 206, 219, 202, 203, 230, 193, 219, 202, 221, 206, 204, 219, 198, 192, 193, 238, 221, 202, 206, 230, 193, 201, 192});
        request.registerSync(type, new InteractionAreaHandler(adInfo, controller, type));
        String region = decrypt_string.decrypt(new int[]{18893, 164, 163, 185, 168, 191, 172, 174, 185, 164, 162, 163, 140, 191, 168, 172, 132, 163, 171, 162});
        request.registerSync(region, new InteractionAreaHandler(adInfo, controller, region));
    }

    @Nullable
    @Override
    public JSONObject invoke(@NonNull JSONObject params, @NonNull CallContext context) throws Exception {
        InteractComponent interactComponent = controller.getInteractComponent();
        String actionType = this.actionType;
        // An action name other than the area-check one, or the estimate query when there is no
        // component, falls through to the final null return.
        if (!actionType.equals(decrypt_string.decrypt(new int[]{3628, 69, 66, 88, 73, 94, 77, 79, 88, 69, 67, 66, 109, 94, 73, 77, 101, 66, 74, 67}))) {
            if (actionType.equals(decrypt_string.decrypt(new int[]{14417, 54, 52, 37, 20, 34, 37, 56, 60, 48, 37, 52, 53, 24, 63, 37, 52, 35, 48, 50, 37, 56, 62, 63, 16, 35, 52, 48, 24, 63, 55, 62})) && interactComponent != null) {
                return interactComponent.getEstimatedInteractionAreaInfo();
            }
        } else {
            JSONArray bounds = params.optJSONArray(decrypt_string.decrypt(new int[]{60715, 74, 89, 78, 74, 88}));
            Rect2 expected = null;
            Rect2 actual = null;
            // Only the first element of the bounds array is read; any further rectangles are
            // ignored.
            if (bounds != null && bounds.length() >= 1) {
                JSONObject jsonObject = bounds.getJSONObject(0);
                if (jsonObject != null) {
                    actual = Rect2.fromJson(jsonObject);
                    if (interactComponent != null) {
                        interactComponent.setEasyPlayInteractionAreaInfo(actual);
                        // The estimate is read after the reported area has been stored on the
                        // component, and it stays null when there is no component.
                        expected = Rect2.fromJson(interactComponent.getEstimatedInteractionAreaInfo());
                    }
                }
            }
            String successfulJsAddress = decrypt_string.decrypt(new int[]{43273, 106, 104, 103, 68, 104, 98, 108, 95, 96, 122, 96, 104, 107, 101, 108});
            // Without an estimate, the reported area is accepted as is with scale 1.0; when there
            // is no component, nothing is applied or sent and null is returned.
            if (expected == null) {
                if (interactComponent != null) {
                    interactComponent.applyInteractionArea(Rect2.union(null, actual), 1.0);
                    controller.sendEvent(successfulJsAddress, null);
                }
                return null;
            }
            String failedJsAddress = decrypt_string.decrypt(new int[]{60237, 40, 53, 61, 63, 40, 62, 62, 26, 40, 47, 59, 36, 40, 58, 31, 40, 46, 52, 46, 33, 40});
            // A missing reported rectangle counts as failure: the area is cleared with a -1 scale,
            // reset, and the failure event is sent.
            if (actual == null) {
                interactComponent.applyInteractionArea(null, -1d);
                interactComponent.resetInteractionArea();
                controller.sendEvent(failedJsAddress, null);
                return null;
            }

            double intersectionArea = Rect2.intersectionArea(expected, actual);
            double squareActual = actual.width * actual.height;
            double squareExpected = expected.width * expected.height;
            // A zero-area estimate would be the divisor in the scale calculation below, so the
            // union of both rectangles is accepted with scale 1.0 instead.
            if (squareExpected == 0) {
                interactComponent.applyInteractionArea(Rect2.union(expected, actual), 1.0);
                controller.sendEvent(successfulJsAddress, null);
                return null;
            }
            // A zero-area report would be the divisor of the overlap ratio, so it is treated as
            // failure.
            if (squareActual == 0) {
                interactComponent.applyInteractionArea(null, -1d);
                interactComponent.resetInteractionArea();
                controller.sendEvent(failedJsAddress, null);
                return null;
            }

            // Accepted only when more than 80% of the reported area lies inside the estimated one.
            double intersectionPercent = intersectionArea / squareActual;
            // For a reported area of 100 with 85 inside the estimate, the ratio is 0.85 and
            // passes; an overlap of exactly 80 gives 0.8 and fails, because the test is strict.
            boolean static_overlap_limit_percent = intersectionPercent > 0.8;
            StringBuilder s = new StringBuilder();
            // Logs both areas, the overlap and the ratio, each preceded by a short label.
            s.append(decrypt_string.decrypt(new int[]{42015, 94, 37})).append(squareExpected).append(decrypt_string.decrypt(new int[]{52532, 20, 118, 14})).append(squareActual);
            s.append(decrypt_string.decrypt(new int[]{57303, 247, 184, 237})).append(intersectionArea).append(decrypt_string.decrypt(new int[]{24698, 90, 40, 64})).append(intersectionPercent);
            LogUtils.info(decrypt_string.decrypt(new int[]{36394, 82, 79, 75, 89, 83}), s.toString());
            if (!static_overlap_limit_percent) {
                interactComponent.applyInteractionArea(null, -1d);
                interactComponent.resetInteractionArea();
                controller.sendEvent(failedJsAddress, null);
            } else {
                // Scale is the overlap's change relative to the estimate: with an estimate of 100
                // and an overlap of 90 it is (90 - 100) / 100 = -0.1.
                double increment = (intersectionArea - squareExpected) / squareExpected;
                interactComponent.applyInteractionArea(Rect2.union(expected, actual), increment);
                controller.sendEvent(successfulJsAddress, null);
            }
        }
        // Every outcome of the bounds branch also replies null; the page learns the result only
        // through the events sent above.
        return null;
    }
}
