// Stand-in for the Pangle ad SDK class TTProgressBar (members from its callers).
package com.bytedance.sdk.openadsdk.widget;

public class TTProgressBar {
    public TTProgressBar() {
    }
    public TTProgressBar(android.content.Context p0) {
    }
    public void setBackground(android.graphics.drawable.GradientDrawable p0) { this.vBackground = p0; }
    public void setIndeterminateDrawable(Object p0) { this.vIndeterminateDrawable = p0; }
    public void setLayoutParams(android.view.ViewGroup.LayoutParams p0) { this.vLayoutParams = p0; }
    public void setPadding(int p0, int p1, int p2, int p3) {}
    private android.graphics.drawable.GradientDrawable vBackground;
    private Object vIndeterminateDrawable;
    private android.view.ViewGroup.LayoutParams vLayoutParams;
}
