// Stand-in for the Pangle SDK's u.
package com.bytedance.sdk.component.offline.config;

public class u {
    public String f() {
        return null;
    }
}
