// Stand-in for the Pangle SDK's CipherUtils.
package com.bytedance.sdk.component.transport.http;

public class CipherUtils {
    public int code() {
        return 0;
    }

    public String header(String name, Object defaultValue) {
        return null;
    }
}
