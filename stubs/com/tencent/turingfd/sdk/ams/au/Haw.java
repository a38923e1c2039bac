// Stand-in for the Turing risk SDK's transport (its server is not known here, so every send fails).
package com.tencent.turingfd.sdk.ams.au;

public class Haw {
    public static final Haw INSTANCE = new Haw();

    private static final int NOT_SENT = -1;

    public Kiwifruit send(int command, byte[] data, int port, int backupPort, Object extra) {
        return new Kiwifruit(NOT_SENT, null, 0, 0);
    }
}
