// Stand-in for the Pangle ad SDK class BindHandler (members from its callers).
package com.bytedance.sdk.component.binding.runtime.handler;

public interface BindHandler {
}
