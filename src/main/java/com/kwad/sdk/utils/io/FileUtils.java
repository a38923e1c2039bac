package com.kwad.sdk.utils.io;

import com.common.decrypt_string;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.SecureRandom;

public final class FileUtils {

    /**
     * 16 bytes from SecureRandom become 32 lowercase hex chars, high nibble first. For example,
     * byte 0xA7 gives "a7".
     */
    public static String randomHexString() {
        byte[] bytes = new byte[16];
        Constants2.RANDOM.nextBytes(bytes);
        char[] chars = new char[32];
        for (int i = 0; i < 16; i++) {
            byte b = bytes[i];
            // The 0xf mask drops the sign extension of negative bytes, so the index stays within
            // 0..15.
            chars[i << 1] = Constants2.HEX_DIGITS[(b >> 4) & 0xf];
            chars[(i << 1) + 1] = Constants2.HEX_DIGITS[b & 0xf];
        }
        return new String(chars);
    }

    /**
     * Any failure in the reflective lookup, of any kind, leaves the default of 4096.
     */
    public static int queryPageSize() {
        int pageSize = 4096;
        try {
            String className = decrypt_string.decrypt(new int[]{52050, 33, 39, 60, 124, 63, 59, 33, 49, 124, 7, 60, 33, 51, 52, 55});
            Class<?> clz = Class.forName(className);
            String fieldName = decrypt_string.decrypt(new int[]{46464, 244, 232, 229, 213, 238, 243, 225, 230, 229});
            Field clsFiled = clz.getDeclaredField(fieldName);
            clsFiled.setAccessible(true);
            String methodName = decrypt_string.decrypt(new int[]{52037, 53, 36, 34, 32, 22, 44, 63, 32});
            Method method = clz.getDeclaredMethod(methodName);
            method.setAccessible(true);
            pageSize = (Integer) method.invoke(clsFiled.get(null));
        } catch (Throwable e) {
        }
        return pageSize;
    }

    /**
     * read exactly part of the specified file.
     *
     * @param file     the target file
     * @param contents the result container
     * @param len      the number of bytes should be read(may not greater than (long) Integer.MAX_VALUE)
     * @throws IOException
     */
    public static void readFully(File file, byte[] contents, int len) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, decrypt_string.decrypt(new int[]{35573, 135, 130}));
        try {
            int offset = 0;
            // read may return fewer bytes than asked, so this loops. At end of file it stops early
            // and leaves the rest of contents untouched.
            while (offset < len) {
                int available = len - offset;
                int count = raf.read(contents, offset, available);
                if (count < 0) break;
                offset += count;
            }
        } finally {
            FileUtils.closeQuietly(raf);
        }
    }

    /**
     * assure the target file is already created
     *
     * @param target the target file
     * @return true iff target file is created successfully or already is a file
     */
    public static boolean ensureFileExists(File target) throws IOException {
        // The result is true if target is already a regular file. Otherwise the parent must exist
        // or be created. A path with no parent gives false, and createNewFile gives false if the
        // file appeared meanwhile.
        return target.isFile() || ((target.getParentFile() != null &&
                (target.getParentFile().isDirectory() || target.getParentFile().mkdirs())) && target.createNewFile());
    }

    /**
     * read the full content of given file
     *
     * @param f the target file
     * @return NULL if the target is not a regular file
     * @throws IOException if the target file is too large or read fail
     */
    public static byte[] readFileBytes(File f) throws IOException {
        if (!f.isFile()) return null;
        long length = f.length();
        // Any length bit above the low 32 makes this throw.
        if ((length >> 32) != 0) {
            throw new IllegalArgumentException(
                    decrypt_string.decrypt(new int[]{95, 57, 54, 51, 58, 127, 43, 48, 48, 127, 51, 62, 45, 56, 58, 115, 127, 47, 62, 43, 55, 101}) + f.getPath());
        }
        byte[] data = new byte[(int) length];
        readFully(f, data, (int) length);
        return data;
    }

    /**
     * delete a file recursively
     *
     * @param root the target (file or directory)
     */
    private static void deleteRecursively(File root) {
        if (root.isDirectory()) {
            // listFiles gives null on an I/O error. The children are then skipped, and the
            // directory delete below fails without notice.
            File[] files = root.listFiles();
            if (files != null) {
                for (File f : files) deleteRecursively(f);
            }
        }
        root.delete();
    }

    /**
     * binary search the key in given sorted array.
     *
     * @return An integer i which is not greater than key-index, that is,
     * (array[i << 1] <= key) && (i << 1 < array.length)
     */
    public static int binarySearch(int[] array, int key) {
        // array holds pairs with sorted keys at even indices, so the search runs over pair
        // indices. It returns the matching pair, else the last pair whose key is below key, or -1.
        // For example, keys {10, 20, 30} with key 25 give 1.
        int mid, l = 0, r = (array.length >> 1) - 1;
        while (l <= r) {
            mid = (l + r) >>> 1;
            int val = array[mid << 1];
            if (val < key) l = mid + 1;
            else if (val > key) r = mid - 1;
            else return mid;
        }
        return r;
    }

    /**
     * close (if necessary) the specified stream
     *
     * @param closeable target stream
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * delete a file recursively if exists
     *
     * @param f target file
     */
    public static void deleteFileQuietly(File f) {
        try {
            if (f.exists()) deleteRecursively(f);
        } catch (Exception ignore) {
        }
    }

    /**
     * @param dest       target file
     * @param contentNew new content for dest
     * @return true iff successfully wrote
     */
    public static boolean writeAtomic(File dest, byte[] contentNew) {
        try {
            String parentDir = dest.getParent();
            // The new content goes to a sibling file first and is then renamed onto dest, so dest
            // never holds a partly written body.
            File atomic = new File(parentDir, dest.getName() + decrypt_string.decrypt(new int[]{43631, 65, 27, 2, 31}));
            if (ensureFileExists(atomic)) {
                RandomAccessFile raf = new RandomAccessFile(atomic, decrypt_string.decrypt(new int[]{50974, 108, 105}));
                try {
                    // setLength trims bytes left over when the sibling file already existed with
                    // longer content.
                    raf.setLength(contentNew.length);
                    raf.write(contentNew);
                } finally {
                    closeQuietly(raf);
                }
                if (dest.exists()) {
                    // If the old dest cannot be deleted, false is returned and dest keeps its old
                    // content.
                    if (!dest.delete()) return false;
                }
                return atomic.renameTo(dest);
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static final class Constants2 {

        public static final SecureRandom RANDOM = new SecureRandom();

        public static final char[] HEX_DIGITS =
                new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    }
}
