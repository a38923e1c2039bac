// Stand-in for the Pangle ad SDK class Callback (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.strategy.loader;

public interface Callback<T0, T1> {
    default void onInfo(com.bytedance.sdk.openadsdk.core.component.splash.strategy.model.SplashInfo p0) {}
    default void onResult(com.bytedance.sdk.openadsdk.core.component.splash.strategy.model.SplashDataSource p0) {}
}
