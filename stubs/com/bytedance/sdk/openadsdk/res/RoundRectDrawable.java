// Stand-in for the Pangle ad SDK class RoundRectDrawable (members from its callers).
package com.bytedance.sdk.openadsdk.res;

public class RoundRectDrawable {
    public RoundRectDrawable() {
    }
    public RoundRectDrawable(int p0) {
    }
    public void setColor(int p0) { this.vColor = p0; }
    public void setCornerRadius(float p0) { this.vCornerRadius = p0; }
    public void setRadius(float p0) { this.vRadius = p0; }
    private int vColor;
    private float vCornerRadius;
    private float vRadius;
}
