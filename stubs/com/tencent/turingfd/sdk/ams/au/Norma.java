// Stand-in for the Turing risk SDK's probe status.
package com.tencent.turingfd.sdk.ams.au;

public class Norma {
    public final int status;
    public final String value;

    public Norma(int status, String value) {
        this.status = status;
        this.value = value;
    }

    public static Norma error(int code) {
        return new Norma(code, String.valueOf(code));
    }
}
