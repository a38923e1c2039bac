// Stand-in for the Pangle ad SDK class BindHandler (members from its callers).
package com.bytedance.sdk.component.binding.runtime.handler;

public interface BindHandler {
    boolean handle(java.util.Map<String, Object> params, java.util.Map<String, Object> extras, com.bytedance.sdk.component.request.RequestContext context);
}
