// Stand-in for the Kuaishou ad SDK class BinaryBuffer (members from its callers).
package com.kwad.sdk.utils.io;

public class BinaryBuffer {
    public byte[] bytes;
    public int position;
    public BinaryBuffer() {
    }
    public BinaryBuffer(byte[] buffer, int offset) {
    }
    public BinaryBuffer(int size) {
    }
    public java.lang.String getString(java.lang.Object length) { return null; }
    public static int getStringLength(java.lang.String text) { return 0; }
    public java.lang.String getVarInt() { return null; }
    public static int getVarIntSize(int value) { return 0; }
    public void putString(java.lang.String value) {}
    public void putVarInt(int value) {}
}
