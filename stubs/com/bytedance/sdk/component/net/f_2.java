// Stand-in for the Pangle ad SDK class f_2 (members from its callers): the outcome of an HTTP request.
package com.bytedance.sdk.component.net;

public class f_2 {
    private final boolean success;
    private final String body;

    public f_2() {
        this(false, null);
    }
    public f_2(boolean success, String body) {
        this.success = success;
        this.body = body;
    }
    public String it() { return body; }
    public boolean lb() { return success; }
}
