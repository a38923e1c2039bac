package app.device.storage;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests of strings, as hex, for request signatures and device keys.
 */
public class HashUtil {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes; null gives null.
     */
    public static String hash(String text) {
        String hex = hashString(text);
        return hex == null ? null : hex.toLowerCase();
    }

    /**
     * Upper-case hex MD5 of the UTF-8 bytes; null gives null.
     */
    public static String hashString(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
