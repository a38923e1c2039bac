// Stand-in for the vivo security box's packet reader (the layout EncryptedPacket writes).
package com.vivo.secboxsdk.protocol;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class PacketParser {
    private CryptoHeader header;
    private byte[] iv;
    private byte[] sessionKey;
    private byte[] body;
    private byte[] tag;
    private byte[] extra;
    private byte[] nonce;

    public PacketParser(byte[] input) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(input));
            if (in.readByte() != 'S' || in.readByte() != 'B') {
                return;
            }
            int version = in.readUnsignedByte();
            int type = in.readUnsignedByte();
            in.skipBytes(8);
            byte[] token = readBlock(in);
            header = new CryptoHeader(token == null ? null : new String(token, StandardCharsets.UTF_8), version, type);
            iv = readBlock(in);
            sessionKey = readBlock(in);
            body = readBlock(in);
            tag = readBlock(in);
            extra = readBlock(in);
            nonce = readBlock(in);
        } catch (IOException e) {
            header = null;
        }
    }

    private static byte[] readBlock(DataInputStream in) throws IOException {
        int length = in.readInt();
        if (length <= 0) {
            return null;
        }
        byte[] block = new byte[length];
        in.readFully(block);
        return block;
    }

    public CryptoHeader getHeader() {
        return header;
    }

    public byte[] getIv() {
        return iv;
    }

    public byte[] getSessionKey() {
        return sessionKey;
    }

    public byte[] getBody() {
        return body;
    }

    public byte[] getTag() {
        return tag;
    }

    public byte[] getExtra() {
        return extra;
    }

    public byte[] getNonce() {
        return nonce;
    }
}
