// Stand-in for the Pangle ad SDK class oe (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.ci;

public interface oe {
}
