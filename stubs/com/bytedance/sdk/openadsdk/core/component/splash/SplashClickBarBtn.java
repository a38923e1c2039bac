// Stand-in for the Pangle ad SDK class SplashClickBarBtn (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashClickBarBtn extends android.view.View {
    public SplashClickBarBtn(android.content.Context context) {
        super(context);
    }
}
