package app.device.storage;

import android.util.Base64;

/**
 * Base64 without line breaks, for header values and cipher text.
 */
public class Base64Encoder {

    public static String encode(byte[] data) {
        // NO_WRAP leaves out line breaks, which a header value must not contain.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
