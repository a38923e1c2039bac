// Stand-in for the GDT SDK's request body encoder (its keys live in the SDK's native library).
package com.qq.e.comm.plugin.request2;

import com.qq.ads.comm.plugin.util.CipherUtil;

public class Encoder {

    public static byte[] encode(byte[] data) throws EncodeException {
        if (data == null) {
            throw new EncodeException("no data");
        }
        return CipherUtil.encryptBytes(data);
    }

    public static class EncodeException extends Exception {
        public EncodeException(String message) {
            super(message);
        }
    }
}
