// Stand-in for the Pangle ad SDK class RenderResult (members from its callers).
package com.bytedance.sdk.component.adexpress.render;

public class RenderResult {
    public RenderResult() {
    }
    public int getErrorCode() { return vErrorCode; }
    public String getErrorMsg() { return vErrorMsg; }
    public double getHeight() { return vHeight; }
    public double getWidth() { return vWidth; }
    public boolean isSuccess() { return vSuccess; }
    public void setErrorCode(int p0) { this.vErrorCode = p0; }
    public void setErrorMsg(String p0) { this.vErrorMsg = p0; }
    public void setHeight(double p0) { this.vHeight = p0; }
    public void setRenderType(int p0) { this.vRenderType = p0; }
    public void setSuccess(boolean p0) { this.vSuccess = p0; }
    public void setWidth(double p0) { this.vWidth = p0; }
    private int vErrorCode;
    private String vErrorMsg;
    private double vHeight;
    private int vRenderType;
    private boolean vSuccess;
    private double vWidth;
}
