// Stand-in for the Pangle ad SDK class SplashDataSource (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.strategy.model;

public class SplashDataSource extends SplashInfoBase {
    public SplashDataSource() {
    }
    public Object getSource() { return null; }
    public Object getStatus() { return null; }
    public Object setType(int p0) { this.vType = p0; return null; }
    private int vType;
}
