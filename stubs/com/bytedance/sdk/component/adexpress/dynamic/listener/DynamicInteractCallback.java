// Stand-in for the Pangle ad SDK class DynamicInteractCallback (members from its callers).
package com.bytedance.sdk.component.adexpress.dynamic.listener;

public interface DynamicInteractCallback {
}
