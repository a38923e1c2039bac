// Stand-in for the Turing risk SDK's token answer record.
package com.tencent.turingfd.sdk.ams.au;

public class Betelnut extends Eridanus {
    public int code;
    public String token;
    public byte[] extraData;
    public String extra;
    public int expireSeconds;
    public int level;

    @Override
    public void writeTo(Draco draco) {
        draco.writeInt(code, 0);
        if (token != null) {
            draco.writeString(token, 1);
        }
        if (extraData != null) {
            draco.writeBytes(extraData, 2);
        }
        if (extra != null) {
            draco.writeString(extra, 3);
        }
        draco.writeInt(expireSeconds, 4);
        draco.writeInt(level, 5);
    }

    @Override
    public void readFrom(Dorado dorado) {
        code = dorado.read(code, 0, true);
        token = dorado.readString(1, false);
        extraData = dorado.readBytes(2, false);
        extra = dorado.readString(3, false);
        expireSeconds = dorado.read(expireSeconds, 4, false);
        level = dorado.read(level, 5, false);
    }
}
