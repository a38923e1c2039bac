// Stand-in for the Pangle ad SDK class EmptyView (members from its callers): an invisible view
// that reports when it is attached and, when asked to check, when it is shown.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.view.View;

public class EmptyView extends View {
    private int adType;
    private Callback callback;
    private com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 materialMeta;
    private boolean needCheckingShow;

    public EmptyView(Context context, com.bytedance.sdk.openadsdk.core.component.splash.TsView splashContainer, int checkType) {
        super(context);
    }
    public void setAdType(int adType) { this.adType = adType; }
    public void setCallback(Callback callback) { this.callback = callback; }
    public void setMaterialMeta(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 materialMeta) { this.materialMeta = materialMeta; }
    public void setNeedCheckingShow(boolean needCheckingShow) { this.needCheckingShow = needCheckingShow; }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (callback != null) {
            callback.onAttached();
            if (needCheckingShow) {
                callback.onShow(this);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (callback != null) {
            callback.onDetached();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (callback != null) {
            callback.onWindowFocusChanged(hasWindowFocus);
        }
    }

    public static interface Callback {
        default void onAttached() {}
        default void onDetached() {}
        default void onShow(android.view.View container) {}
        default void onWindowFocusChanged(boolean hasFocus) {}
    }
}
