// Stand-in for the Turing risk SDK's transport response.
package com.tencent.turingfd.sdk.ams.au;

public class Kiwifruit {
    public final int code;
    public final byte[] data;
    public final int subCode;
    public final int extraCode;

    public Kiwifruit(int code, byte[] data, int subCode, int extraCode) {
        this.code = code;
        this.data = data;
        this.subCode = subCode;
        this.extraCode = extraCode;
    }
}
