// Stand-in for the Turing risk SDK's ConfigData.
package com.tencent.turingfd.sdk.ams.au;

public class ConfigData {
    public Object values;

    public void writeTo(Draco draco) {
    }
}
