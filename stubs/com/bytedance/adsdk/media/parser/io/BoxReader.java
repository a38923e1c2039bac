// Stand-in for the Pangle SDK's BoxReader.
package com.bytedance.adsdk.media.parser.io;

public class BoxReader {
    public int available() {
        return 0;
    }

    public boolean matchFourCc(String a0) {
        return false;
    }

    public int position() {
        return 0;
    }

    public void read(byte[] a0, int a1, int a2) {
    }

    public byte readByte() {
        return (byte) 0;
    }

    public int readFourCc() {
        return 0;
    }

    public int readInt() {
        return 0;
    }

    public short readShort() {
        return (short) 0;
    }

    public void skip(int a0) {
    }
}
