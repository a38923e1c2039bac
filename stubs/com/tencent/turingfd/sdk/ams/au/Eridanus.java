// Stand-in for the Turing risk SDK's base of tagged binary records.
package com.tencent.turingfd.sdk.ams.au;

public abstract class Eridanus implements Cloneable {
    public abstract void writeTo(Draco draco);

    public abstract void readFrom(Dorado dorado);
}
