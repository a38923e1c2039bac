// Stand-in for the vivo union SDK's request-signature hash.
package com.vivo.unionsdk;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

public class Wave {
    private static volatile boolean ready;

    public static void init() {
        ready = true;
    }

    public static boolean isReady() {
        return ready;
    }

    public static long waveStringNet(String text) {
        CRC32 crc = new CRC32();
        crc.update(text.getBytes(StandardCharsets.UTF_8));
        return crc.getValue();
    }
}
