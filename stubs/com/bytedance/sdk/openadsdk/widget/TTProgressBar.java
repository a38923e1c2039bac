// Stand-in for the Pangle ad SDK class TTProgressBar (members from its callers): the SDK's loading spinner view.
package com.bytedance.sdk.openadsdk.widget;

public class TTProgressBar extends android.widget.ProgressBar {
    public TTProgressBar(android.content.Context ctx) {
        super(ctx);
    }
}
