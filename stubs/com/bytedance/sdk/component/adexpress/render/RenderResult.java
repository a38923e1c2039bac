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
    public void setErrorCode(int errorCode) { this.vErrorCode = errorCode; }
    public void setErrorMsg(String errorMsg) { this.vErrorMsg = errorMsg; }
    public void setHeight(double height) { this.vHeight = height; }
    public void setRenderType(int renderType) { this.vRenderType = renderType; }
    public void setSuccess(boolean success) { this.vSuccess = success; }
    public void setWidth(double width) { this.vWidth = width; }
    private int vErrorCode;
    private String vErrorMsg;
    private double vHeight;
    private int vRenderType;
    private boolean vSuccess;
    private double vWidth;
}
