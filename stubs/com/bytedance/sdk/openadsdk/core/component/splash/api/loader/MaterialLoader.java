// Stand-in for the Pangle ad SDK class MaterialLoader (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.api.loader;

public interface MaterialLoader {
    default void load(com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashMaterialRequest request, com.bytedance.sdk.openadsdk.core.component.splash.api.callback.MaterialCallback<com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashLoadResult, com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashError> callback) {}
}
