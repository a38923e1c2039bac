// Stand-in for the vivo security box's encrypted packet.
package com.vivo.secboxsdk.protocol;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Layout: magic "SB" (2), version (1), encrypt type (1), 6 reserved bytes, status code 500 (2),
 * then length-prefixed token, iv, session key, body, tag, extra and nonce.
 */
public class EncryptedPacket {
    static final int STATUS_OK = 500;

    private final String keyToken;
    private final int keyVersion;
    private final int encryptType;
    private final byte[] ciphertext;
    private final byte[] iv;
    private final byte[] sessionKey;
    private byte[] tag;
    private byte[] extra;
    private byte[] nonce;

    public EncryptedPacket(String keyToken, int keyVersion, int encryptType, byte[] ciphertext, byte[] iv, byte[] sessionKey) {
        this.keyToken = keyToken;
        this.keyVersion = keyVersion;
        this.encryptType = encryptType;
        this.ciphertext = ciphertext;
        this.iv = iv;
        this.sessionKey = sessionKey;
    }

    public void setTag(byte[] tag) {
        this.tag = tag;
    }

    public void setExtra(byte[] extra) {
        this.extra = extra;
    }

    public void setNonce(byte[] nonce) {
        this.nonce = nonce;
    }

    public byte[] getCiphertext() {
        return ciphertext;
    }

    public byte[] getIv() {
        return iv;
    }

    public byte[] toBytes() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeByte('S');
            out.writeByte('B');
            out.writeByte(keyVersion);
            out.writeByte(encryptType);
            out.write(new byte[6]);
            out.writeShort(STATUS_OK);
            writeBlock(out, keyToken == null ? null : keyToken.getBytes(StandardCharsets.UTF_8));
            writeBlock(out, iv);
            writeBlock(out, sessionKey);
            writeBlock(out, ciphertext);
            writeBlock(out, tag);
            writeBlock(out, extra);
            writeBlock(out, nonce);
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void writeBlock(DataOutputStream out, byte[] block) throws IOException {
        int length = block == null ? 0 : block.length;
        out.writeInt(length);
        if (length > 0) {
            out.write(block);
        }
    }
}
