// Stand-in for the Pangle ad SDK class ExtraParamsStore (members from its callers).
package com.bytedance.sdk.component.adevent.params;

public class ExtraParamsStore {
    public ExtraParamsStore() {
    }
    public static Object getInstance() { return null; }
}
