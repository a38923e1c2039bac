// Stand-in for the Pangle ad SDK class Builder (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.video;

public class Builder {
    public Builder() {
    }
}
