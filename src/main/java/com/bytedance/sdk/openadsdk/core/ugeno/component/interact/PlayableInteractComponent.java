/*
 * Hosts a playable ad in a PlayableFeedWebView inside a caller-supplied container. It exposes a
 * PlayableCallback that forwards lifecycle events to that view. The constructor creates the
 * PlayableFeedBridge once. render then creates a web view, links it to the bridge, wires click
 * conversion to playableConfig, and attaches it after a short delay. Lifecycle calls that arrive
 * before render, when webView is still null, are ignored.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.StyleInfo;
import com.bytedance.sdk.openadsdk.core.nativeview.PlayableFeedBridge;
import com.bytedance.sdk.openadsdk.ag.sender.EasyPlayWidgetSender;
import com.common.decrypt_string;

public class PlayableInteractComponent extends PlayableAttachment {

    private final PlayableFeedBridge webBridge;
    private PlayableFeedWebView webView;

    public PlayableInteractComponent(AdInfo2 adData, PlayableConfig listener, InteractReporter reporter) {
        super(adData, listener, reporter);
        webBridge = new PlayableFeedBridge(adData);
    }

    /**
     * The view is released, but the field still points to it afterwards.
     */
    public void destroy() {
        if (webView != null) {
            webView.release();
        }
    }

    @Override
    public int getAdType() {
        // The value 0 is also the type reported through onRenderStart and onRenderFail in render.
        return 0;
    }

    @Override
    public boolean isSizeValid(int width, int height) {
        // Any size is accepted, including zero or negative values.
        return true;
    }

    public boolean isPlayable() {
        // Returns true only when StyleInfo yields a non-null choice whose hasAny is true.
        return StyleInfo.getChoice(this.adData) != null && StyleInfo.getChoice(this.adData).hasAny();
    }

    private final PlayableCallback callback = new PlayableCallback() {
        @Override
        public void onShown() {
            LogUtils.log(decrypt_string.decrypt(new int[]{37166, 86, 75, 79, 93, 87}), decrypt_string.decrypt(new int[]{37766, 233, 232, 199, 213}));
            // When the version is unsupported, onShown only logs and reports no ad status.
            if (!StyleInfo.isSupportedVersion()) {
                return;
            }

            if (webBridge != null)
                webBridge.reportAdStatus(adData);
        }

        @Override
        public void onResume() {
            LogUtils.log(decrypt_string.decrypt(new int[]{62136, 192, 221, 217, 203, 193}), decrypt_string.decrypt(new int[]{54075, 84, 85, 122, 111, 111, 19, 18}));
            if (webView != null)
                webView.resume();
        }

        @Override
        public void onCountDownChanged(boolean isCountDown) {
            if (webView != null) {
                webView.setCountDown(isCountDown);
            }
        }

        @Override
        public void onStop() {
            if (webView != null) {
                webView.stop();
            }
        }

        @Override
        public void onPause() {
            if (webView != null) {
                webView.pause();
            }
        }
    };

    @Override
    public PlayableCallback getPlayableView() {
        return callback;
    }

    /**
     * With a null container, onRenderFail receives code 100 and onRenderStart is never called.
     * Otherwise any previous web view is released before a new one replaces it.
     */
    public void render(final ViewGroup container, final View closeBtn, final boolean isPauseWhenHide) {
        if (container == null) {
            playableConfig.onRenderFail(getAdType(), 100, null);
            return;
        }
        playableConfig.onRenderStart(getAdType());

        if (webView != null) {
            webView.release();
        }
        webView = new PlayableFeedWebView(webBridge, container);
        webBridge.setWebView(webView);

        webView.setConvertClickListener(playableConfig);
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                // webView is read when the Runnable runs, 200 ms later, not when it is posted. If
                // render is called twice within that window, both delayed runs attach the newer
                // view.
                attachPlayable(container, closeBtn, getWebView(PlayableInteractComponent.this), isPauseWhenHide);
            }
        }, 200);

    }

    public void setSender(EasyPlayWidgetSender sender) {
        webBridge.setBridge(sender);
    }

    public static PlayableFeedBridge getWebBridge(PlayableInteractComponent component) {
        return component.webBridge;
    }

    public static PlayableFeedWebView getWebView(PlayableInteractComponent component) {
        return component.webView;
    }
}
