// Stand-in for the Pangle ad SDK class dataRender (members from its callers).
package com.bytedance.sdk.component.adexpress.dynamic.layout;

public class dataRender {
    public dataRender() {
    }
}
