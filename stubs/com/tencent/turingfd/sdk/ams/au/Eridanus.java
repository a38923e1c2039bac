// Stand-in for the Turing risk SDK's Eridanus.
package com.tencent.turingfd.sdk.ams.au;

public class Eridanus {
    public void writeTo(Draco draco) {
    }

    public void readFrom(Dorado dorado) {
    }
}
