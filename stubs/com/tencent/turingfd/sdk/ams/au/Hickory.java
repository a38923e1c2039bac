// Stand-in for the Turing risk SDK's collected request payload.
package com.tencent.turingfd.sdk.ams.au;

public class Hickory {
    public final int code;
    public final byte[] data;

    public Hickory(int code, byte[] data) {
        this.code = code;
        this.data = data;
    }

    public static Hickory error(int code) {
        return new Hickory(code, new byte[0]);
    }
}
