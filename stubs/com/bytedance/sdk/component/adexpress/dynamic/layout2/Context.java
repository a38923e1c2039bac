// Stand-in for the Pangle ad SDK class Context (members from its callers).
package com.bytedance.sdk.component.adexpress.dynamic.layout2;

public class Context {
    public Context() {
    }
}
