/*
 * Stores short strings in files using an eight-entry XOR key followed by a two-byte check trailer,
 * and gzip-compresses a file before upload. writeEncodedFile encodes a string's bytes with the
 * primary key and replaces the file. readDecodedFile reads the whole file, decodes it with that
 * same key and returns null if the trailer does not match. prepareFile is separate: it compresses
 * files of at most 3 MiB and reports which path now holds the data.
 */
package com.uc.crashsdk.util;

import com.common.decrypt_string;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.GZIPOutputStream;

public final class FileCodec
{
    /**
     * Each key must have exactly eight entries; xorEncode and xorDecode return null for any other
     * length.
     */
    private static final int[] xorKeyPrimary;
    private static final int[] xorKeySecondary;
    private static final int[] xorKeyTertiary;
    
    static {
        xorKeyPrimary = new int[] { 0,0,0,0,0,0,0,0 };
        xorKeySecondary = new int[] { 0,0,0,0,0,0,0,0 };
        xorKeyTertiary = new int[] { 0,0,0,0,0,0,0,0 };
    }
    
    /**
     * Returns null for a missing file, an empty decode or a failed trailer check, so callers
     * cannot tell these cases apart.
     */
    public static String readDecodedFile(final String filePath) {
        if (!new File(filePath).exists()) {
            return null;
        }
        FileInputStream fis = null;
        try {
            final File file = new File(filePath);
            fis = new FileInputStream(file);
            // The buffer is sized from the file length and filled by one read call.
            final byte[] data = new byte[(int) file.length()];
            fis.read(data);
            FileUtil2.closeQuietly(fis);
            fis = null;
            final byte[] decodedData = xorDecode(data, FileCodec.xorKeyPrimary);
            if (decodedData != null && decodedData.length > 0) {
                String result2;
                // A single trailing newline (byte 10) is dropped; any earlier ones are kept.
                if (decodedData[decodedData.length - 1] == 10) {
                    result2 = new String(decodedData, 0, decodedData.length - 1);
                }
                else {
                    result2 = new String(decodedData);
                }
                return result2;
            }
        }
        catch (Exception e) {
            FileUtil2.logException(e);
        }
        finally {
            FileUtil2.closeQuietly(fis);
        }
        return null;
    }
    
    // Output is the XOR-ed data followed by two check bytes derived from the XOR of all plain bytes.
    private static byte[] xorEncode(final byte[] data, final int[] keys) {
        if (data == null || keys == null || keys.length != 8) {
            return null;
        }
        final int len = data.length;
        try {
            // Two extra slots hold the trailer. Example with data {0x41, 0x42}: the running XOR is
            // 0x41 ^ 0x42 = 0x03, so the trailer is keys[0] ^ 0x03 and keys[1] ^ 0x03.
            final byte[] encoded = new byte[len + 2];
            int xorValue = 0;
            for (int i = 0; i < len; ++i) {
                // The key repeats every eight bytes, so byte 9 uses keys[1].
                encoded[i] = (byte)(data[i] ^ keys[i % 8]);
                xorValue ^= data[i];
            }
            encoded[len] = (byte)(keys[0] ^ xorValue);
            encoded[len + 1] = (byte)(keys[1] ^ xorValue);
            return encoded;
        }
        catch (Exception e) {
            FileUtil2.logException(e);
            return null;
        }
    }
    
    /**
     * Returns path unchanged when compression is off, the path is blank, the file is missing,
     * larger than 3145728 bytes (3 × 1024 × 1024), empty, or compression yields nothing. Otherwise
     * the gzip bytes go to path + suffix and that path is returned.
     */
    public static String prepareFile(final String path, final String suffix, boolean compression) {
        if (!compression) {
            return path;
        }
        if (FileUtil2.isBlank(path)) {
            return path;
        }
        final File f = new File(path);
        if (!f.exists() || f.length() > 3145728L) {
            return path;
        }
        byte[] content = FileUtil2.readFileBytes(f);
        if (content == null || content.length <= 0) {
            return path;
        }
        boolean success = true;
        String targetPath = path;
        if (compression) {
            boolean ok = true;
            ByteArrayOutputStream baos = null;
            GZIPOutputStream gos = null;
            try {
                baos = new ByteArrayOutputStream();
                gos = new GZIPOutputStream(baos);
                gos.write(content);
                baos.flush();
            }
            catch (Throwable e) {
                FileUtil2.logException(e);
            }
            finally {
                FileUtil2.closeQuietly(baos);
                FileUtil2.closeQuietly(gos);
            }
            try {
                // Read only after the gzip stream is closed, since closing writes the final
                // deflate block and gzip trailer into the byte stream.
                content = baos.toByteArray();
            }
            catch (Throwable e2) {
                ok = false;
                FileUtil2.logException(e2);
            }
            if (!ok || content == null || content.length <= 0) {
                return path;
            }
            targetPath = path + suffix;
            success = true;
        }
        if (success) {
            boolean tryRename = false;
            String writePath = targetPath;
            // When the target equals the file's bare name, the data is written under a name with a
            // fixed extra suffix and then renamed over the original, so the source is deleted only
            // after a successful write.
            if (targetPath.equals(f.getName())) {
                writePath = targetPath + decrypt_string.decrypt(
                        new int[] { 19874,140,214,207,210 });
                tryRename = true;
            }
            final File targetFile = new File(writePath);
            success = FileUtil2.writeBytes(targetFile, content);
            if (success && tryRename) {
                f.delete();
                targetFile.renameTo(f);
            }
            if (success) {
                return targetPath;
            }
        }
        return path;
    }
    
    /**
     * Needs at least two bytes, the trailer. The body decodes to length - 2 bytes, their XOR is
     * recomputed, and both trailer bytes must match or null is returned. A two-byte input decodes
     * to an empty array.
     */
    private static byte[] xorDecode(final byte[] data, final int[] keys) {
        if (data.length - 0 >= 2 && keys != null && keys.length == 8) {
            final int dataOffset = 0;
            final int length = data.length - 0 - 2;
            try {
                final byte[] result = new byte[length];
                int xorValue = 0;
                for (int i = 0; i < length; ++i) {
                    result[i] = (byte)(data[dataOffset + i] ^ keys[i % 8]);
                    xorValue ^= result[i];
                }
                if (data[dataOffset + length] == (byte)(keys[0] ^ xorValue & 0xFF) && data[dataOffset + length + 1] == (byte)(keys[1] ^ xorValue & 0xFF)) {
                    return result;
                }
                return null;
            }
            catch (Exception e) {
                FileUtil2.logException(e);
                return null;
            }
        }
        return null;
    }
    
    /**
     * Any existing file is deleted first; returns false if the stream cannot be opened, encoding
     * fails or the write throws. getBytes uses the platform default charset, the same one
     * readDecodedFile uses when it rebuilds the string.
     */
    public static boolean writeEncodedFile(final String filePath, final String content) {
        FileOutputStream fos = null;
        try {
            final File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            fos = new FileOutputStream(file);
        }
        catch (Throwable e) {
            FileUtil2.logException(e);
        }
        if (fos == null) {
            return false;
        }
        final byte[] encoded = xorEncode(content.getBytes(), FileCodec.xorKeyPrimary);
        if (encoded == null) {
            FileUtil2.closeQuietly(fos);
            return false;
        }
        boolean success = false;
        try {
            fos.write(encoded);
            success = true;
        }
        catch (Throwable e2) {
            FileUtil2.logException(e2);
        }
        finally {
            FileUtil2.closeQuietly(fos);
        }
        return success;
    }
}
