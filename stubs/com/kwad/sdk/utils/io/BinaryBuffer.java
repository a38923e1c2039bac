// Stand-in for the Kuaishou ad SDK class BinaryBuffer (members from its callers).
package com.kwad.sdk.utils.io;

public class BinaryBuffer {
    public byte[] bytes;
    public int position;
    public BinaryBuffer() {
    }
    public BinaryBuffer(byte[] p0, int p1) {
    }
    public BinaryBuffer(int p0) {
    }
    public java.lang.String getString(java.lang.Object p0) { return null; }
    public static int getStringLength(java.lang.String p0) { return 0; }
    public java.lang.String getVarInt() { return null; }
    public static int getVarIntSize(int p0) { return 0; }
    public void putString(java.lang.String p0) {}
    public void putVarInt(int p0) {}
}
