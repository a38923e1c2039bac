// Stand-in for the Pangle ad SDK class SplashDataSource (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.strategy.model;

public class SplashDataSource extends SplashInfoBase {
    public SplashDataSource() {
    }
    public Object getSource() { return null; }
    public Object getStatus() { return null; }
    public Object setType(int type) { this.vType = type; return null; }
    private int vType;
}
