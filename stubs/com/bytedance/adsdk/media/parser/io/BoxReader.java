// Stand-in for the Pangle media parser's byte reader: little-endian fields over a byte array.
package com.bytedance.adsdk.media.parser.io;

import java.io.EOFException;
import java.io.IOException;

public class BoxReader {
    private final byte[] data;
    private int pos;

    public BoxReader(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }

    public int position() {
        return pos;
    }

    public int available() {
        return data.length - pos;
    }

    private void need(int n) throws IOException {
        if (n < 0 || pos + n > data.length) throw new EOFException();
    }

    public byte readByte() throws IOException {
        need(1);
        return data[pos++];
    }

    public short readShort() throws IOException {
        need(2);
        int v = (data[pos] & 0xff) | (data[pos + 1] & 0xff) << 8;
        pos += 2;
        return (short) v;
    }

    public int readInt() throws IOException {
        need(4);
        int v = (data[pos] & 0xff) | (data[pos + 1] & 0xff) << 8 | (data[pos + 2] & 0xff) << 16 | (data[pos + 3] & 0xff) << 24;
        pos += 4;
        return v;
    }

    public int readFourCc() throws IOException {
        return readInt();
    }

    // Reads four characters and tells whether they are the given code.
    public boolean matchFourCc(String code) throws IOException {
        need(4);
        boolean match = code != null && code.length() == 4;
        for (int i = 0; i < 4; i++) {
            if (match && data[pos + i] != (byte) code.charAt(i)) match = false;
        }
        pos += 4;
        return match;
    }

    public void read(byte[] buffer, int offset, int length) throws IOException {
        need(length);
        System.arraycopy(data, pos, buffer, offset, length);
        pos += length;
    }

    public void skip(int n) throws IOException {
        need(n);
        pos += n;
    }
}
