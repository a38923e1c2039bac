// Stand-in for the Pangle ad SDK class TemplateLoader (members from its callers).
package com.bytedance.sdk.component.request;

public interface TemplateLoader {
    public static interface LoadCallback {
    }
}
