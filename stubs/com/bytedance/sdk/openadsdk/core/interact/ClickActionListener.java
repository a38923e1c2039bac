// Stand-in for the Pangle ad SDK class ClickActionListener: the click tracker of an ad view, reporting a click through its slot.
package com.bytedance.sdk.openadsdk.core.interact;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.EventData2;
import com.bytedance.sdk.openadsdk.core.adconfig.InteractionInfo;
import com.bytedance.sdk.openadsdk.core.render.AdSlotInfo;

public class ClickActionListener extends AdSlotInfo {
    protected final InteractionInfo interactionInfo;

    public ClickActionListener(Context context, AdInfo2 adInfo, InteractionInfo interactionInfo, int viewType) {
        super(context, adInfo, adInfo == null ? null : adInfo.getAdUnitId(), viewType);
        this.interactionInfo = interactionInfo;
    }
}
