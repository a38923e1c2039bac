// Stand-in for the vivo security box's packet helpers (big-endian numbers).
package com.vivo.secboxsdk.protocol;

public class ProtocolUtil {
    public static int readCode(byte[] bytes) {
        return ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
    }

    static void writeShort(byte[] out, int offset, int value) {
        out[offset] = (byte) (value >> 8);
        out[offset + 1] = (byte) value;
    }
}
