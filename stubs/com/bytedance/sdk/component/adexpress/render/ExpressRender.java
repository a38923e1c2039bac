// Stand-in for the Pangle ad SDK class ExpressRender (members from its callers).
package com.bytedance.sdk.component.adexpress.render;

public interface ExpressRender<T0> {
    void render(LoadResultListener listener);

    int getRenderType();

    T0 getRenderView();

    void setSoundMute(boolean mute);

    void updateLoadingTip(CharSequence tip, int progress, int status, boolean show);
}
