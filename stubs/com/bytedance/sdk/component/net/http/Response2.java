// Stand-in for the Pangle SDK's Response2.
package com.bytedance.sdk.component.net.http;

// body, code, headers, isSuccessful and message come from Response.
public class Response2 extends Response {
    public byte[] rawBytes() {
        return null;
    }

    public Object requestTime() {
        return null;
    }

    public Object responseTime() {
        return null;
    }
}
