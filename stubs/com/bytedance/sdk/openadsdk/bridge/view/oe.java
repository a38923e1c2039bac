// Stand-in for the Pangle ad SDK class oe (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.view;

public interface oe {
}
