// Stand-in for the Pangle ad SDK class RewardBrowserMixTopLayoutImpl: the top bar of the mixed browser mode.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

import android.content.Context;

public class RewardBrowserMixTopLayoutImpl extends TopLayout {
    public RewardBrowserMixTopLayoutImpl(Context context) {
        super(context);
    }
    public RewardBrowserMixTopLayoutImpl init(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adModel) { return this; }
}
