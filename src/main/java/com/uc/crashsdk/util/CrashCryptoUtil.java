/*
 * Encrypts or decrypts byte arrays with a cipher and key spec whose algorithm names are built at
 * run time, and sends data by HTTP POST. The three public crypt entry points all call doAesCrypt
 * and differ only in mode and in whether a length block is put in front before encrypting. File
 * upload starts at uploadFileWithRetry, which calls sendFileContent up to twice. sendFileContent
 * reads the whole file through readFileBytes and passes the bytes to uploadBytes, which places
 * them between a built preamble and a fixed trailer. postBytes is a separate POST that returns the
 * response body, and both network paths log failures and return false or null instead of throwing.
 */
package com.uc.crashsdk.util;

import com.common.decrypt_string;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CrashCryptoUtil {
    /**
     * Because this is true, copyFourBytes never checks the source length.
     */
    private static final boolean ASSERTIONS_OFF = true;
    private static String YZA_SERVER_URL = "";

    /**
     * The output covers src.length + 16 plaintext bytes. Decrypting it with aesCrypt gives the
     * 16-byte block back at the front, because doAesCrypt never strips it, so the caller must read
     * the length from its first four bytes.
     */
    public static byte[] encryptWithHeader(byte[] needEncryptBytes, byte[] keyBytes) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return doAesCrypt(needEncryptBytes, keyBytes, true, false);
    }

    /**
     * Encrypts src exactly as given; aesCrypt with isEnc false is its inverse.
     */
    public static byte[] encryptRaw(byte[] needEncryptBytes, byte[] keyBytes) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return doAesCrypt(needEncryptBytes, keyBytes, true, true);
    }

    /**
     * No header is added or removed in either direction, so decrypting output from
     * encryptWithHeader leaves the length block in place.
     */
    public static byte[] aesCrypt(byte[] src, byte[] keyBytes, boolean isEnc) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return doAesCrypt(src, keyBytes, isEnc, true);
    }

    /**
     * Returns false without calling uploadBytes when the file is missing, is not a regular file,
     * or is empty. Any exception is logged and returned as false, so callers only see success or
     * failure.
     */
    private static boolean sendFileContent(File file, String fileName, String url) {
        try {
            byte[] bytes = readFileBytes(file);
            if (bytes == null || bytes.length == 0) {
                return false;
            }
            return uploadBytes(bytes, fileName, url);
        } catch (Exception e) {
            FileUtil2.logException(e);
            return false;
        }
    }

    /**
     * A new key spec, cipher and sixteen-zero-byte IV are built on every call, so no cipher state
     * is shared between calls. Cipher exceptions propagate to the caller unchanged.
     */
    private static byte[] doAesCrypt(byte[] src, byte[] keyBytes, boolean toEncrypt, boolean noHeader) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        IvParameterSpec iv = new IvParameterSpec(new byte[]{(byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0});
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, decrypt_string.decrypt(new int[]{1728, 129, 133, 147}));
        Cipher cipher = Cipher.getInstance(decrypt_string.decrypt(new int[]{28307, 210, 214, 192, 188, 208, 209, 208, 188, 195, 216, 208, 192, 166, 195, 242, 247, 247, 250, 253, 244}));
        // 1 and 2 are the values of Cipher.ENCRYPT_MODE and Cipher.DECRYPT_MODE.
        cipher.init(toEncrypt ? 1 : 2, keySpec, iv);
        if (toEncrypt) {
            return cipher.doFinal(!noHeader ? addLengthHeader(src) : src);
        }
        return cipher.doFinal(src);
    }

    // Prefixes the data with a 16-byte block whose first four bytes hold its length, low byte first.
    private static byte[] addLengthHeader(byte[] src) {
        // Example: a 300-byte src (0x12C) gives data[0]=44, data[1]=1, data[2]=0, data[3]=0, bytes
        // 4 to 15 zero, and src copied from index 16, making 316 bytes in total.
        byte[] data = new byte[(src.length + 16)];
        int j = src.length;
        data[0] = (byte) ((j >> 0) & 255);
        data[1] = (byte) ((j >> 8) & 255);
        data[2] = (byte) ((j >> 16) & 255);
        data[3] = (byte) ((j >> 24) & 255);
        for (j = 4; j < 16; j++) {
            data[j] = (byte) 0;
        }
        System.arraycopy(src, 0, data, 16, src.length);
        return data;
    }

    /**
     * A new array is built on each call, so a caller that changes the returned bytes does not
     * affect later calls.
     */
    public static byte[] getHeaderBytes() {
        return new byte[]{(byte) 48, (byte) 25, (byte) 6, (byte) 55};
    }

    /**
     * Returns the full response body only for HTTP 200. It returns null for any other status and
     * for any Throwable, including a bad URL. It uses 5-second connect and read timeouts, and it
     * always closes the streams and disconnects before returning.
     */
    public static byte[] postBytes(String url, byte[] getData) {
        byte[] result = null;
        HttpURLConnection connection = null;
        OutputStream out = null;
        InputStream input = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            HttpURLConnection connection2 = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection2.setConnectTimeout(5000);
                connection2.setReadTimeout(5000);
                connection2.setDoInput(true);
                connection2.setDoOutput(true);
                connection2.setRequestMethod("POST");
                connection2.setUseCaches(false);
                connection2.setRequestProperty(decrypt_string.decrypt(new int[]{51866, 217, 245, 244, 238, 255, 244, 238, 183, 206, 227, 234, 255}), decrypt_string.decrypt(new int[]{23923, 18, 3, 3, 31, 26, 16, 18, 7, 26, 28, 29, 92, 11, 94, 4, 4, 4, 94, 21, 28, 1, 30, 94, 6, 1, 31, 22, 29, 16, 28, 23, 22, 23}));
                // The second header carries getData.length as a decimal string.
                connection2.setRequestProperty(decrypt_string.decrypt(new int[]{40419, 160, 140, 141, 151, 134, 141, 151, 206, 175, 134, 141, 132, 151, 139}), String.valueOf(getData.length));
                out = connection2.getOutputStream();
                out.write(getData);
                // Keeping connection set from here on lets the shared cleanup after the try
                // disconnect it.
                connection = connection2;
                if (connection2.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    input = connection2.getInputStream();
                    byte[] buffer = new byte[1024];
                    // available() only sets the starting buffer size; the loop reads until end of
                    // stream whatever that size is.
                    byteArrayOutputStream = new ByteArrayOutputStream(input.available());
                    while (true) {
                        int count = input.read(buffer);
                        if (count == -1) {
                            break;
                        }
                        byteArrayOutputStream.write(buffer, 0, count);
                    }
                    // result is assigned only after the whole body has been read, so a failure
                    // during the read still returns null.
                    result = byteArrayOutputStream.toByteArray();
                    connection = connection2;
                } else {
                    connection = connection2;
                }
            } catch (Throwable e) {
                // Any failure after the connection opened ends here. Streams are closed and the
                // connection is disconnected, and result stays null unless the body was already
                // complete.
                connection = connection2;
                FileUtil2.closeQuietly(out);
                FileUtil2.closeQuietly(input);
                FileUtil2.closeQuietly(byteArrayOutputStream);
                if (connection != null) {
                    try {
                        connection.disconnect();
                    } catch (Throwable ignored) {
                    }
                }
                return result;
            }
        } catch (Throwable e) {
            // Reached when new URL or openConnection throws, so connection is still null and
            // nothing needs disconnecting.
            FileUtil2.closeQuietly(out);
            FileUtil2.closeQuietly(input);
            FileUtil2.closeQuietly(byteArrayOutputStream);
            if (connection != null) {
                connection.disconnect();
            }
            return result;
        }
        FileUtil2.closeQuietly(out);
        FileUtil2.closeQuietly(input);
        FileUtil2.closeQuietly(byteArrayOutputStream);
        if (connection != null) {
            try {
                connection.disconnect();
            } catch (Throwable ignored) {
            }
        }
        return result;
    }

    /**
     * Copies src[0..3] into dst[offset..offset+3]. Because the length check is off, src needs at
     * least four bytes and dst at least offset+4, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public static void copyFourBytes(byte[] dst, int offset, byte[] src) {
        if (!ASSERTIONS_OFF && 4 != src.length) {
            throw new AssertionError();
        }
        for (int i = 0; i < 4; i++) {
            dst[offset + i] = src[i];
        }
    }

    /**
     * Returns null for a path that is not a regular file. Otherwise it returns an array sized from
     * File.length() and filled as far as the stream allowed.
     */
    private static byte[] readFileBytes(File sourceFile) {
        byte[] data = null;
        FileInputStream fileInputStream = null;
        BufferedInputStream inputStream = null;
        if (!sourceFile.isFile()) {
            return null;
        }
        try {
            // The int cast wraps for files of 2 GiB and more. A negative size makes new byte[]
            // throw, and that branch logs the error and returns null because data was never
            // assigned.
            int size = (int) sourceFile.length();
            fileInputStream = new FileInputStream(sourceFile);
            inputStream = new BufferedInputStream(fileInputStream);
            data = new byte[size];
            int offset = 0;
            while (offset < size) {
                int count = inputStream.read(data, offset, size - offset);
                // If the file shrinks while it is being read, the loop stops early and the end of
                // the array stays zero.
                if (-1 == count) {
                    break;
                }
                offset += count;
            }
        } catch (Exception e) {
            FileUtil2.logError(e);
        } catch (Throwable error) {
            FileUtil2.closeQuietly(inputStream);
            FileUtil2.closeQuietly(fileInputStream);
            throw error;
        }
        FileUtil2.closeQuietly(inputStream);
        FileUtil2.closeQuietly(fileInputStream);
        return data;
    }

    /**
     * Makes at most two attempts with no delay between them, and logs serverFileName after each
     * failure. It returns true as soon as one attempt succeeds.
     */
    public static boolean uploadFileWithRetry(File sourceLogFile, String serverFileName, String urlString) {
        for (int i = 0; i < 2; i++) {
            if (sendFileContent(sourceLogFile, serverFileName, urlString)) {
                return true;
            }
            Logger.logInfo(decrypt_string.decrypt(new int[]{32664, 251, 234, 249, 235, 240, 235, 252, 243}), new StringBuilder(decrypt_string.decrypt(new int[]{38910, 139, 142, 146, 145, 159, 154, 222, 138, 140, 135, 222, 159, 153, 159, 151, 144, 196, 222})).append(serverFileName).toString());
        }
        return false;
    }

    /**
     * Writes the preamble built in builder, then data, then trailer, as one POST body. It succeeds
     * only when the server answers 200 and the whole response body is read. Every failure is
     * logged and gives false, and the finally block always releases the streams and the
     * connection.
     */
    private static boolean uploadBytes(byte[] data, String fileName, String url) {
        String logTag = decrypt_string.decrypt(new int[]{30293, 54, 39, 52, 38, 61, 38, 49, 62});
        Logger.logDebug(new StringBuilder(decrypt_string.decrypt(new int[]{24838, 83, 118, 106, 105, 103, 98, 111, 104, 97, 38, 114, 105, 38})).append(url).toString());
        OutputStream out = null;
        InputStream input = null;
        HttpURLConnection connection = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // The read timeout is six times the one in postBytes, which leaves room for slow large
            // uploads.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(60000);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setUseCaches(false);
            StringBuilder builder = new StringBuilder();
            builder.append(decrypt_string.decrypt(new int[]{48536, 181, 181, 181, 181, 181, 181, 181, 181, 181, 181, 181, 181, 241, 226, 201, 170, 161, 168, 243, 208, 240, 174, 255, 171, 193, 246, 170, 209, 253, 225, 210, 219, 247, 251, 149, 146}));
            builder.append(decrypt_string.decrypt(new int[]{18752, 3, 47, 46, 52, 37, 46, 52, 109, 4, 41, 51, 48, 47, 51, 41, 52, 41, 47, 46, 122, 96, 38, 47, 50, 45, 109, 36, 33, 52, 33, 123, 96, 46, 33, 45, 37, 125, 98, 38, 41, 44, 37, 98, 123}));
            builder.append(decrypt_string.decrypt(new int[]{59073, 225, 167, 168, 173, 164, 175, 160, 172, 164, 252, 227}));
            builder.append(fileName);
            builder.append(decrypt_string.decrypt(new int[]{5937, 19, 60, 59}));
            builder.append(decrypt_string.decrypt(new int[]{58334, 157, 177, 176, 170, 187, 176, 170, 243, 138, 167, 174, 187, 228, 254, 191, 174, 174, 178, 183, 189, 191, 170, 183, 177, 176, 241, 177, 189, 170, 187, 170, 243, 173, 170, 172, 187, 191, 179, 211, 212}));
            builder.append(decrypt_string.decrypt(new int[]{60808, 133, 130}));
            // Written after the data; its 40 bytes are counted in the length below.
            String trailer = decrypt_string.decrypt(new int[]{60147, 254, 249, 222, 222, 222, 222, 222, 222, 222, 222, 222, 222, 222, 222, 154, 137, 162, 193, 202, 195, 152, 187, 155, 197, 148, 192, 170, 157, 193, 186, 150, 138, 185, 176, 156, 144, 222, 222, 254, 249});
            // builder.length() counts chars, not bytes. The declared length therefore matches what
            // is written only when fileName and the preamble encode to one byte per char in the
            // platform default charset.
            int contentLength = builder.length() + 40 + data.length;
            connection.setRequestProperty(decrypt_string.decrypt(new int[]{11737, 154, 182, 183, 173, 188, 183, 173, 244, 141, 160, 169, 188}), decrypt_string.decrypt(new int[]{48742, 11, 19, 10, 18, 15, 22, 7, 20, 18, 73, 0, 9, 20, 11, 75, 2, 7, 18, 7, 93, 70, 4, 9, 19, 8, 2, 7, 20, 31, 91, 75, 75, 75, 75, 75, 75, 75, 75, 75, 75, 15, 28, 55, 84, 95, 86, 13, 46, 14, 80, 1, 85, 63, 8, 84, 47, 3, 31, 44, 37, 9, 5}));
            connection.setRequestProperty(decrypt_string.decrypt(new int[]{16548, 231, 203, 202, 208, 193, 202, 208, 137, 224, 205, 215, 212, 203, 215, 205, 208, 205, 203, 202}), new StringBuilder(decrypt_string.decrypt(new int[]{8579, 229, 236, 241, 238, 174, 231, 226, 247, 226, 184, 163, 237, 226, 238, 230, 190, 161, 229, 234, 239, 230, 161, 184, 163, 229, 234, 239, 230, 237, 226, 238, 230, 190})).append(fileName).toString());
            connection.setRequestProperty(decrypt_string.decrypt(new int[]{54938, 217, 245, 244, 238, 255, 244, 238, 183, 214, 255, 244, 253, 238, 242}), String.valueOf(contentLength));
            out = connection.getOutputStream();
            // getBytes() uses the platform default charset, the same one the declared length
            // relies on.
            out.write(builder.toString().getBytes());
            out.write(data);
            out.write(trailer.getBytes());
            int responseCode = connection.getResponseCode();
            Logger.logInfo(logTag, new StringBuilder(decrypt_string.decrypt(new int[]{36385, 115, 68, 82, 81, 78, 79, 82, 68, 1, 66, 78, 69, 68, 27, 1})).append(responseCode).toString());
            // An early return still goes through finally, so the stream and connection are
            // released.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                return false;
            }
            input = connection.getInputStream();
            byte[] buffer = new byte[1024];
            byteArrayOutputStream = new ByteArrayOutputStream(input.available());
            while (true) {
                int count = input.read(buffer);
                if (count == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, count);
            }
            byte[] response = byteArrayOutputStream.toByteArray();
            if (response == null) {
                return false;
            }
            // The response body is decoded with the default charset only to be logged; its content
            // does not change the result.
            Logger.logInfo(logTag, new StringBuilder(decrypt_string.decrypt(new int[]{54599, 11, 40, 32, 103, 50, 55, 43, 40, 38, 35, 103, 53, 34, 52, 55, 40, 41, 52, 34, 125, 103})).append(new String(response)).toString());
            return true;
        } catch (Throwable e) {
            // Catches Throwable, Errors included, so a failure in this method always ends as false
            // from the return below.
            FileUtil2.logError(e);
        } finally {
            FileUtil2.closeQuietly(out);
            FileUtil2.closeQuietly(input);
            FileUtil2.closeQuietly(byteArrayOutputStream);
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Throwable ignored) {
                }
            }
        }
        return false;
    }
}
