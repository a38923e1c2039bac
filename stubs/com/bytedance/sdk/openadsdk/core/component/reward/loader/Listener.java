// Stand-in for the Pangle ad SDK class Listener (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.loader;

public interface Listener {
}
