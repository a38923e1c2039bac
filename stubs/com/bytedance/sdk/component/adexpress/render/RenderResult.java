// Stand-in for the Pangle ad SDK class RenderResult (members from its callers).
package com.bytedance.sdk.component.adexpress.render;

public class RenderResult {
    public RenderResult() {
    }
    public Object getErrorCode() { return null; }
    public Object getErrorMsg() { return null; }
    public boolean isSuccess() { return vSuccess; }
    public void setHeight(double p0) { this.vHeight = p0; }
    public void setRenderType(int p0) { this.vRenderType = p0; }
    public void setSuccess(boolean p0) { this.vSuccess = p0; }
    public void setWidth(double p0) { this.vWidth = p0; }
    private double vHeight;
    private int vRenderType;
    private boolean vSuccess;
    private double vWidth;
}
