// Stand-in for the Turing risk SDK's Hickory.
package com.tencent.turingfd.sdk.ams.au;

public class Hickory {
    public static Hickory error(int value) {
        return null;
    }

    public Object code;

    public Object data;
}
