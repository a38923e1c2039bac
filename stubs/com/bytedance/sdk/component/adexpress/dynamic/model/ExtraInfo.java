// Stand-in for the Pangle ad SDK class ExtraInfo (members from its callers).
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class ExtraInfo {
    public ExtraInfo() {
    }
}
