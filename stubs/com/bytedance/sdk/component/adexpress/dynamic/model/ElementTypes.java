// Stand-in for the Pangle ad SDK class ElementTypes (members from its callers).
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class ElementTypes {
    public ElementTypes() {
    }
    public static final java.util.Map<String, Integer> TYPE_CODES = new java.util.HashMap<>();
}
