// Stand-in for the WeChat open SDK's QR-code status values.
package com.tencent.mm.opensdk.diffdev.a;

public enum g {
    y(404), z(405), A(408);

    private final int code;

    g(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
