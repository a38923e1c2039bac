// Stand-in for the Pangle SDK's ConfigProvider.
package com.bytedance.sdk.component.config;

public class ConfigProvider {
    public static Object getInstance() {
        return null;
    }
}
