// Stand-in for the Pangle ad SDK class AppInfoHost (members from its callers).
package com.bytedance.sdk.openadsdk.core.appinfo;

public interface AppInfoHost {
    void setState(int state);
}
