// Stand-in for the Pangle ad SDK class JSONArray (members from its callers).
package com.bytedance.sdk.component.adexpress.dynamic.layout;

public class JSONArray {
    public JSONArray() {
    }
}
