// Stand-in for the GDT SDK's crash report cipher.
package com.qq.e.comm.plugin.crash;

import com.qq.ads.comm.plugin.util.CipherUtil;

public class Encryptor {

    public static byte[] encrypt(byte[] data) {
        return CipherUtil.encryptBytes(data);
    }
}
