// Stand-in for the Pangle ad SDK class TopLayoutImpl: the standard top bar.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

import android.content.Context;

public class TopLayoutImpl extends TopLayout {
    public TopLayoutImpl(Context context) {
        super(context);
    }
    public TopLayoutImpl init(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adModel) { return this; }
}
