// Stand-in for the Pangle ad SDK class it (members from its callers).
package com.bytedance.sdk.component.download;

public class it {
    public it() {
    }
}
