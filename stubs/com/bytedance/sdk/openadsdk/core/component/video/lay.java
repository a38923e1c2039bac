// Stand-in for the Pangle ad SDK class lay (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.video;

public class lay {
    public lay() {
    }
}
