// Stand-in for the Turing risk SDK's answer decoder.
package com.tencent.turingfd.sdk.ams.au;

public class Melon {
    public static Eridanus decode(Eridanus struct, byte[] data) {
        struct.readFrom(new Dorado(data));
        return struct;
    }
}
