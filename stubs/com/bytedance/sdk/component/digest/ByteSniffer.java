// Stand-in for the Pangle SDK's image byte sniffer: tells image formats apart by their magic bytes.
package com.bytedance.sdk.component.digest;

public class ByteSniffer {
    private static boolean startsWith(byte[] data, int... magic) {
        if (data == null || data.length < magic.length) return false;
        for (int i = 0; i < magic.length; i++) {
            if ((data[i] & 0xff) != magic[i]) return false;
        }
        return true;
    }

    public static boolean isGif(byte[] data) {
        return startsWith(data, 'G', 'I', 'F', '8');
    }

    public static boolean isAnimated(byte[] data) {
        return isGif(data);
    }

    // JPEG, PNG, GIF, WEBP and BMP are decodable.
    public static boolean isDecodable(byte[] data) {
        return startsWith(data, 0xff, 0xd8, 0xff)
                || startsWith(data, 0x89, 'P', 'N', 'G')
                || isGif(data)
                || (startsWith(data, 'R', 'I', 'F', 'F') && data.length >= 12 && data[8] == 'W' && data[9] == 'E' && data[10] == 'B' && data[11] == 'P')
                || startsWith(data, 'B', 'M');
    }
}
