// Stand-in for the Turing risk SDK's Norma.
package com.tencent.turingfd.sdk.ams.au;

public class Norma {
    public Object status;

    public static Norma error(int value) {
        return null;
    }

    public Object value;
}
