// Stand-in for the Pangle SDK's ResponseRegistry.
package com.bytedance.sdk.component.report.impl;

public class ResponseRegistry {
    public static com.bytedance.sdk.component.report.api.ProviderBinding getBinding(String appKey) {
        return null;
    }
}
