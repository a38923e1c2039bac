// Stand-in for the Pangle ad SDK class onfig (members from its callers).
package com.bytedance.sdk.component.adexpress.dynamic.layout;

public class onfig {
    public onfig() {
    }
}
