/*
 * Computes message digests of strings and file contents and renders the digest bytes as text, two
 * table entries per byte. hashString and hashFile each get a MessageDigest by a decrypted
 * algorithm name and pass the resulting bytes through bytesToHex, which maps each byte via
 * byteToHex onto the HEX_CHARS table. Neither hashing method throws: hashString falls back to its
 * input and hashFile to a fixed decrypted value.
 */
package com.qq.ads.comm.plugin.util;

import com.common.decrypt_string;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class FileHashUtil {

    /**
     * Indexed by a 4-bit value from 0 to 15, so it must keep exactly 16 entries; a shorter table
     * would make byteToHex throw ArrayIndexOutOfBoundsException.
     */
    private static final String[] HEX_CHARS = {decrypt_string.decrypt(new int[]{9392, 128}),
            decrypt_string.decrypt(new int[]{10893, 188}), decrypt_string.decrypt(new int[]{53734, 212}),
            decrypt_string.decrypt(new int[]{36624, 35}), decrypt_string.decrypt(new int[]{28606, 138}),
            decrypt_string.decrypt(new int[]{58778, 175}), decrypt_string.decrypt(new int[]{42988, 218}),
            decrypt_string.decrypt(new int[]{38348, 251}), decrypt_string.decrypt(new int[]{49763, 91}),
            decrypt_string.decrypt(new int[]{61146, 227}), decrypt_string.decrypt(new int[]{3392, 33}),
            decrypt_string.decrypt(new int[]{25324, 142}), decrypt_string.decrypt(new int[]{49645, 142}),
            decrypt_string.decrypt(new int[]{49236, 48}), decrypt_string.decrypt(new int[]{32567, 82}),
            decrypt_string.decrypt(new int[]{19215, 105})};

    /**
     * Lifts a signed byte into 0..255 and splits it into high and low nibble; for b = -1, n
     * becomes 255, giving indexes 15 and 15, and for b = 60 it gives 3 and 12.
     */
    private static String byteToHex(final byte b) {
        int n = b;
        if(b < 0) {
            n += 256;
        }

        int index1 = n / 16;
        int index2 = n % 16;
        return HEX_CHARS[index1] + HEX_CHARS[index2];
    }

    /**
     * Copying the argument first means a null input throws inside the first try and null is
     * returned at once; otherwise the text is encoded with a decrypted charset name before
     * digesting.
     */
    public static String hashString(String s) {
        String message = null;

        try {
            message = new String(s);
        } catch (Exception ex) {
            return message;
        }

        try {
            MessageDigest digest = MessageDigest.getInstance(decrypt_string.decrypt(new int[]{23282, 191, 182, 199}));
            message = bytesToHex(digest.digest(message.getBytes(decrypt_string.decrypt(new int[]{14690, 55, 54, 36,
                    79, 90}))));
        } catch (Exception ex) {
            // the input is returned unchanged when hashing fails
        }

        return message;
    }

    /**
     * Appends the two table entries of each byte in array order, so an empty array yields an empty
     * string and a null array throws NullPointerException.
     */
    public static String bytesToHex(final byte[] bytes) {
        StringBuffer sb = new StringBuffer();

        for(int i = 0; i < bytes.length; ++i) {
            sb.append(byteToHex(bytes[i]));
        }

        return sb.toString();
    }

    /**
     * Feeds the file to the digest in 16384-byte chunks, so large files are never held in memory
     * whole; a null or missing file and any open, read or digest error all return the same
     * decrypted fallback, built from identical arguments in both branches.
     */
    public static String hashFile(final File file) {
        if(file != null && file.exists()) {
            FileInputStream fis = null;

            String message;
            try {
                message = decrypt_string.decrypt(new int[]{59962, 119, 126, 15});
                MessageDigest digest = MessageDigest.getInstance(message);
                fis = new FileInputStream(file);
                byte[] buffer = new byte[16384];

                while(true) {
                    int numRead = fis.read(buffer);
                    // read returns -1 at end of stream, and only then is the digest finished; the
                    // finally block still closes the stream after this return.
                    if(numRead <= 0) {
                        String result = bytesToHex(digest.digest());
                        return result;
                    }

                    digest.update(buffer, 0, numRead);
                }
            } catch (Exception ex) {
                message = decrypt_string.decrypt(new int[]{50485});
            } finally {
                if(fis != null) {
                    try {
                        fis.close();
                    } catch (Exception ex) {
                        // ignored
                    }
                }

            }

            return message;
        } else {
            return decrypt_string.decrypt(new int[]{50485});
        }
    }

}
