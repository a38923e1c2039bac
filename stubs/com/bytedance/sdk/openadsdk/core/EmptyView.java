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

    public EmptyView(Context p0, com.bytedance.sdk.openadsdk.core.component.splash.TsView p1, int p2) {
        super(p0);
    }
    public void setAdType(int p0) { this.adType = p0; }
    public void setCallback(Callback p0) { this.callback = p0; }
    public void setMaterialMeta(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { this.materialMeta = p0; }
    public void setNeedCheckingShow(boolean p0) { this.needCheckingShow = p0; }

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
        default void onShow(android.view.View p0) {}
        default void onWindowFocusChanged(boolean p0) {}
    }
}
