/*
 * Produces lowercase hex digests of a string. The two public methods differ only in the algorithm
 * name they pass to digest. digest encodes the input with a fixed charset, hashes it through
 * MessageDigest, and hex-encodes the bytes with toHexString.
 */
package app.core.util;

import com.common.decrypt_string;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class RequestSigner {

    public static String hexDigestPrimary(String input) {
        return digest(input, decrypt_string.decrypt(new int[]{48932,87,76,69}));
    }

    public static String hexDigestSecondary(String input) {
        return digest(input, decrypt_string.decrypt(new int[]{29911,186,179,226}));
    }

    private static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // OR-ing with 0x100 forces three hex digits, and substring keeps the last two. For
            // example, byte 0x0A gives "10a", which becomes "0a", and byte -1 gives 0x1FF, which
            // becomes "ff".
            sb.append(Integer.toHexString(0x100 | (b & 0xFF)).substring(1, 3));
        }
        return sb.toString();
    }

    private static String digest(String input, String algorithm) {
        String result = null;
        // Null or whitespace-only input returns null. A blank algorithm falls back to a default
        // name. An unknown algorithm or an encoding failure is printed and also returns null.
        if (input != null && input.trim().length() != 0) {
            // 未指定算法时使用默认算法
            algorithm = algorithm == null || algorithm.trim().length() == 0 ? decrypt_string.decrypt(new int[]{3730,223,214,167}) : algorithm;

            try {
                MessageDigest md = MessageDigest.getInstance(algorithm);
                md.reset();
                // reset clears any prior state on the digest before the input bytes are fed in.
                md.update(input.getBytes(Charset.forName(decrypt_string.decrypt(new int[]{12517,176,177,163,200,221}))));
                result = toHexString(md.digest());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return result;
    }
}
