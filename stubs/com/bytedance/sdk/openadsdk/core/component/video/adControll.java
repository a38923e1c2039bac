// Stand-in for the Pangle ad SDK class adControll (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.video;

public class adControll {
    public adControll() {
    }
}
