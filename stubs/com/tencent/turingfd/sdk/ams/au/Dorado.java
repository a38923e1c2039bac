// Stand-in for the Turing risk SDK's Dorado.
package com.tencent.turingfd.sdk.ams.au;

public class Dorado {
    public void read(short shortValue, int value, boolean flag) {
    }

    public void read(byte byteValue, int value, boolean flag) {
    }

    public int read(int value, int value2, boolean flag) {
        return 0;
    }

    public String readString(int value, boolean flag) {
        return null;
    }

    public void readBytes(int value, boolean flag) {
    }

    public void read(Object object, int value, boolean flag) {
    }
}
