// Stand-in for the Pangle ad SDK class Callback (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.express;

public interface Callback<T0, T1> {
}
