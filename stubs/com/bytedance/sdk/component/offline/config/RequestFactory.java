// Stand-in for the Pangle SDK's RequestFactory.
package com.bytedance.sdk.component.offline.config;

public class RequestFactory {
    public static com.bytedance.sdk.component.offline.config.ConfigGroup forTag(com.bytedance.sdk.component.offline.config.ConfigGroup a0) {
        return null;
    }
}
