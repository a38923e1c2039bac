// Stand-in for the Pangle ad SDK class StateProvider (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

public interface StateProvider {
}
