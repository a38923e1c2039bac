/*
 * Handles an ad button click by trying three routes in order. If DeepLinkOpener.open accepts the
 * ad and its render info, and the landing URL differs from a fixed value, the click goes to
 * dispatchAction with the ad-source identity. Otherwise, when event data and a video listener
 * exist, a FallbackHandler wired to this controller and ActionHandler takes over. Failing both,
 * the ad is bound to the controller's renderer, the play button may be marked, and flags are
 * written to the map.
 */
package com.bytedance.sdk.openadsdk.core.interaction2;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.core.DeepLinkOpener;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.EventData2;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.download.listener.AdLoadListener;
import com.bytedance.sdk.openadsdk.core.nativeview.StatsReporter;
import com.common.decrypt_string;

import java.util.Map;

import org.json.JSONObject;

public class ButtonHandler extends TimeTracker {
    /**
     * Sets the renderer's play button in two cases, and only when the renderer, view, context and
     * event data all exist. Either the event data is in direct mode, or the view is a TextView
     * whose text contains a fixed marker and whose resource entry name starts with a fixed prefix.
     */
    private void markPlayButton(AdLoadListener renderer) {
        if (renderer == null) {
            return;
        }
        View current = view;
        if (current == null) {
            return;
        }
        Context ctx = context;
        if (ctx == null) {
            return;
        }
        EventData2 data = eventData;
        if (data == null) {
            return;
        }
        boolean direct = data.isDirectMode(); // 变量：是否直接模式
        if (direct) {
            renderer.setPlayButton(true);
            return;
        }
        // Any Throwable is swallowed and leaves the button unmarked, such as getResourceEntryName
        // failing for a view id that has no resource.
        try {
            if (!(current instanceof TextView)) {
                return;
            }
            if (current instanceof TextView) {
                TextView textView = (TextView) current;
                CharSequence content = textView.getText();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                String text = content.toString();
                if (!text.contains(decrypt_string.decrypt(new int[]{64718, 111301, 95155}))) {
                    return;
                }
            }
            Resources res = ctx.getResources();
            if (res == null) {
                return;
            }
            String idName = res.getResourceEntryName(current.getId());
            if (TextUtils.isEmpty(idName)) {
                return;
            }
            if (!idName.startsWith(decrypt_string.decrypt(new int[]{42, 94, 94}))) {
                return;
            }
            renderer.setPlayButton(true);
        } catch (Throwable throwable) {
            // ignore
        }
    }

    @Override
    public boolean handleAction(Map<String, Object> map) {
        // Dispatch is used only when the open succeeds and the URL differs from the fixed value.
        // The negation turns a consumed click into a false return from this method.
        if (DeepLinkOpener.open(adInfo, controller.getRenderInfo())) {
            String url = controller.getLandingUrl();
            if (!decrypt_string.decrypt(new int[]{15284, 210, 209, 209, 208, 235, 194, 221, 208, 209, 219, 235, 217, 221, 208, 208, 216, 209, 235, 196, 213, 211, 209}).equals(url)) {
                // The call passes playable true, interactive from the controller, tracking false
                // and overlay true. So status 0 with a renderer binds the ad instead of opening.
                return !actionHandler.dispatchAction(map, true, AdIdUtils.getIdentity(controller.getAdSource()), controller.isInteractive(), false, true);
            }
        }
        // 交由回退处理器处理
        if (eventData != null && controller != null && controller.getVideoListener() != null) {
            // The fallback is given this controller and action handler, so any state it writes
            // lands on the same objects.
            FallbackHandler fallbackHandler = new FallbackHandler();
            fallbackHandler.controller = controller;
            fallbackHandler.setAdInfo(controller.getAdInfo());
            fallbackHandler.setData(controller.getRenderInfo());
            fallbackHandler.setContext(context);
            fallbackHandler.setReady(controller.isInteractive());
            fallbackHandler.actionHandler = actionHandler;
            return fallbackHandler.handleAction(map);
        }
        AdLoadListener listener = controller.getRenderer();
        // Without a renderer the ad event is reported and true is returned, skipping the binding
        // and flags below.
        if (listener == null) {
            StatsReporter.reportAdEvent(adInfo);
            return true;
        }
        markPlayButton(listener);
        applyViewTag(map);
        JSONObject json = AdInfo2.buildJsonSafely(adInfo);
        // setButton gets true only when the clicked view is an android.widget.Button.
        listener.setButton(view instanceof Button);
        listener.bindAd(adInfo, json);
        map.put(decrypt_string.decrypt(new int[]{49209, 90, 86, 87, 79, 92, 75, 77, 102, 75, 92, 74}), true);
        // Returns false after binding, matching what a consumed dispatchAction call gives once
        // negated.
        actionHandler.putStateFlags();
        return false;
    }
}
