/*
 * Static helpers that hash a file or a byte array into an uppercase hex string, pull class path
 * entries out of the class loader's text form, and test for null or empty values. digestFile and
 * digestBytes share the private toHex and report failures through SecLog instead of throwing,
 * returning a fixed fallback string.
 */
package com.vivo.secboxsdk.crypto;

import com.common.decrypt_string;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {
    /**
     * Finds a marker in classLoader.toString(), keeps the text from the marker onward, blanks out
     * one literal pattern and one regex pattern, and splits the rest on a regex. Returns null when
     * there is no class loader or the marker is absent.
     */
    public static String[] getClassPathEntries() {
        ClassLoader classLoader = HashUtil.class.getClassLoader();
        // getClassLoader returns null for classes loaded by the bootstrap loader.
        if (classLoader == null) {
            return null;
        }
        String classloader_str = classLoader.toString();
        int markerIndex = classloader_str.indexOf(decrypt_string.decrypt(new int[]{
                40701, 147, 156, 137, 148, 139, 152, 177, 148, 159, 143, 156, 143, 132, 185, 148, 143, 152, 158,
                137, 146, 143, 148, 152, 142
        }));
        if (markerIndex != -1) {
            String replacement = decrypt_string.decrypt(new int[]{
                    6750
            });
            // replace matches its target literally, while replaceAll and split treat their
            // arguments as regular expressions.
            return classloader_str.substring(markerIndex).replace(decrypt_string.decrypt(new int[]{
                    10137, 247, 248, 237, 240, 239, 252, 213, 240, 251, 235, 248, 235, 224, 221, 240, 235, 252, 250,
                    237, 246, 235, 240, 252, 234, 164, 194
            }), replacement).replaceAll(decrypt_string.decrypt(new int[]{
                    53756,
                    161
            }), replacement).split(decrypt_string.decrypt(new int[]{
                    53034,
                    6
            }));
        }
        return null;
    }

    public static boolean isEmptyBytes(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }

    /**
     * Streams the file through the digest and returns the hex result, or the fallback string for a
     * non-file path or any failure.
     */
    public static String digestFile(File file) {
        String messagePrefix = decrypt_string.decrypt(new int[]{
                8368,
                245,
                194,
                194,
                223,
                194,
                138,
                144
        });
        String tag = decrypt_string.decrypt(new int[]{
                45727,
                236,
                250,
                252,
                253,
                240,
                231
        });
        // Directories and missing paths return the fallback without opening a stream.
        if (!file.isFile()) {
            return decrypt_string.decrypt(new int[]{
                    10707
            });
        }
        FileInputStream fileInputStream = null;
        // Reading in 20480-byte chunks keeps memory use bounded for any file size; a 50000-byte
        // file is read as 20480, 20480 and 9040 bytes, then -1.
        byte[] buffer = new byte[20480];
        try {
            MessageDigest instance = MessageDigest.getInstance(decrypt_string.decrypt(new int[]{
                    28523,
                    56,
                    35,
                    42,
                    70,
                    89,
                    94,
                    93
            }));
            fileInputStream = new FileInputStream(file);
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                // Only the first read bytes are hashed, because the last chunk usually fills just
                // part of the buffer.
                instance.update(buffer, 0, read);
            }
            // Returning from inside try still runs the finally block, so the stream is closed on
            // success too.
            return toHex(instance.digest());
        } catch (Exception e) {
            // Catches any failure, including an unavailable algorithm or an unreadable file;
            // execution then continues to the fallback return.
            SecLog.logErrorWithCause(tag, new StringBuilder(messagePrefix).append(e.getMessage()).toString(), e);
        } finally {
            // The stream is still null if getInstance or the open failed first.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    SecLog.logErrorWithCause(tag, new StringBuilder(messagePrefix).append(e.getMessage()).toString(), e);
                }
            }
        }
        return decrypt_string.decrypt(new int[]{
                10707
        });
    }

    /**
     * Masking with 255 maps a signed byte into 0 to 255, so byte -1 becomes 255 and then "ff"
     * instead of a negative value; a value with a single hex digit, such as 10 giving "a", gets
     * the prefix appended in front of it before the digits.
     */
    private static String toHex(byte[] bytes) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            String toHexString = Integer.toHexString(bytes[i] & 255);
            if (toHexString.length() == 1) {
                stringBuffer.append(decrypt_string.decrypt(new int[]{
                        9804,
                        124
                }));
            }
            stringBuffer.append(toHexString);
        }
        // The whole string is uppercased once at the end, so "ff" becomes "FF".
        return stringBuffer.toString().toUpperCase();
    }

    /**
     * Hashes the whole array in one update; a null array makes update throw, and the generic catch
     * below logs it.
     */
    public static String digestBytes(byte[] bytes) {
        try {
            MessageDigest instance = MessageDigest.getInstance(decrypt_string.decrypt(new int[]{
                    27454,
                    109,
                    118,
                    127,
                    19,
                    12,
                    11,
                    8
            }));
            instance.update(bytes);
            return toHex(instance.digest());
        } catch (NoSuchAlgorithmException e) {
            SecLog.logErrorWithCause(decrypt_string.decrypt(new int[]{
                    20290,
                    49,
                    39,
                    33,
                    32,
                    45,
                    58
            }), new StringBuilder(decrypt_string.decrypt(new int[]{
                    43671,
                    210,
                    229,
                    229,
                    248,
                    229,
                    173,
                    183
            })).append(e.getMessage()).toString(), e);
        } catch (Exception e) {
            SecLog.logErrorWithCause(decrypt_string.decrypt(new int[]{
                    20290,
                    49,
                    39,
                    33,
                    32,
                    45,
                    58
            }), new StringBuilder(decrypt_string.decrypt(new int[]{
                    43671,
                    210,
                    229,
                    229,
                    248,
                    229,
                    173,
                    183
            })).append(e.getMessage()).toString(), e);
        }
        // Reached only after one of the catch blocks has logged a failure.
        return decrypt_string.decrypt(new int[]{
                18677
        });
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
