// Stand-in for the Pangle ad SDK class InfoProvider (members from its callers).
package com.bytedance.sdk.openadsdk.core.provider;

public interface InfoProvider {
}
