/*
 * Keeps downloaded content on disk under the app's cache directory, in three DiskLruCache stores
 * and one plain folder. The plain folder's files are tracked by an in-memory LRU index of paths.
 * Every public operation first turns the caller's key into a hex digest with md5Key, so the names
 * stored on disk are digests and never raw keys. Writes go through writeStream or saveToFileCache.
 * Reads open a Snapshot of the primary store, use value 0 and close the Snapshot in a finally
 * block. init must run before any other call; until it has, the store fields are null and most
 * readers return null, -1 or 1.
 */
package com.vivo.mobilead.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.LruCache;

import com.common.decrypt_string;
import com.vivo.mobilead.cache.DiskLruCache.Snapshot;
import com.vivo.mobilead.unified.base.callback.LoadCallback;
import com.vivo.mobilead.util.AsyncExecutor;
import com.vivo.mobilead.util.CacheLoadTask;
import com.vivo.mobilead.cache.IoUtils;
import com.vivo.mobilead.util.Logger2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

/**
 * Single shared instance. Its state is the set of fields that init fills in, and every caller of
 * getInstance sees the same stores and index.
 */
public class CacheManager {
    private static final String TAG = "c";

    /**
     * Holder idiom: the JVM initializes SingletonHolder on the first call to getInstance, so the
     * one instance is created lazily and class-initialization rules make that creation happen only
     * once.
     */
    public static class SingletonHolder {
        private static final CacheManager instance = new CacheManager();

        public static CacheManager getInstance() {
            return instance;
        }
    }

    public static CacheManager getInstance() {
        return CacheManager.SingletonHolder.getInstance();
    }

    /**
     * Private, so getInstance is the only way to obtain the object; all stores stay null until
     * init is called.
     */
    private CacheManager() {
    }

    /**
     * Every byte, size and bitmap reader in this class (readBytes, getImageSize, getSampleSize,
     * getBitmap, getSampledBitmap, getAvailableSize) reads only this store.
     */
    private DiskLruCache primaryCache; // 初级缓存
    private DiskLruCache secondaryCache;    // 二级缓存
    private DiskLruCache tertiaryCache; // 三级缓存
    /**
     * Folder of the file cache. saveToFileCache writes into it and getFilePath looks up files in
     * it, each file named by the key's digest.
     */
    private File cacheDir;
    /**
     * Maps a digest to the absolute path of its file in cacheDir. Its capacity of 50 counts
     * entries, because LruCache's default size of each entry is 1.
     */
    private LruCache<String, String> pathIndex;

    /**
     * Opens the four stores in order with appVersion 1 and valueCount 1, so each DiskLruCache
     * entry holds a single value at index 0. Calling init again reopens the stores and replaces
     * the fields.
     */
    public void init(Context context) {
        initCache(1, context, decrypt_string.decrypt(new int[]{38003, 92, 28, 3, 22, 29, 44, 18, 23, 0, 23, 24}), 1, 1, 20 * 1024 * 1024);
        initCache(2, context, decrypt_string.decrypt(new int[]{59466, 101, 37, 58, 47, 36, 21, 43, 46, 57, 46, 33, 21, 43, 41, 62, 35, 37, 36}), 1, 1, 10 * 1024 * 1024);
        initCache(3, context, decrypt_string.decrypt(new int[]{23905, 78, 14, 17, 4, 15, 62, 0, 5, 18, 5, 10, 62, 18, 21, 24, 13, 4}), 1, 1, 10 * 1024 * 1024);
        // For type 4, initCache uses the 50 as the LruCache capacity in entries, not as a byte
        // limit.
        initCache(4, context, decrypt_string.decrypt(new int[]{8405, 250, 186, 165, 176, 187, 138, 180, 177, 166, 177, 190, 138, 175, 190, 138, 180, 182, 161, 188, 186, 187}), 1, 1, 50);
    }

    /**
     * Returns writeStream's result: false when init has not opened this store or the copy failed.
     */
    public boolean saveToPrimary(String key, InputStream is) {
        return writeStream(primaryCache, key, is);
    }

    public boolean saveToSecondary(String key, InputStream is) {
        return writeStream(secondaryCache, key, is);
    }

    public boolean saveToTertiary(String key, InputStream is) {
        return writeStream(tertiaryCache, key, is);
    }

    /**
     * The digest is checked against the index first. An already indexed key returns true without
     * reading the stream or touching the file, so content saved once is never overwritten. Only a
     * successful write is recorded. Any exception, including init not having run, gives false.
     */
    public boolean saveToFileCache(String key, InputStream is) {
        try {
            String md5Key = md5Key(key);
            String existedPath = pathIndex.get(md5Key);
            if (!TextUtils.isEmpty(existedPath)) {
                return true;
            }
            String path = cacheDir.getAbsolutePath() + File.separator + md5Key;
            boolean isSuccess = FileUtils2.writeFile(path, is);
            if (isSuccess) {
                // This put can push out the oldest of the 50 entries; entryRemoved then deletes
                // that entry's file asynchronously.
                pathIndex.put(md5Key, path);
                return true;
            }
            return false;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * All three contains methods delegate to hasEntry with their own store, so the same key rules
     * apply.
     */
    public boolean containsPrimary(String key) {
        return hasEntry(primaryCache, key);
    }

    public boolean containsSecondary(String key) {
        return hasEntry(secondaryCache, key);
    }

    public boolean containsTertiary(String key) {
        return hasEntry(tertiaryCache, key);
    }

    /**
     * Copies value 0 of the primary entry into a new byte array. It returns null when the entry is
     * missing or any step throws, because result is assigned only after the full copy.
     */
    public byte[] readBytes(String key) {
        byte[] result = null;
        InputStream is = null;
        Snapshot s = null;
        ByteArrayOutputStream outputStream = null;
        try {
            String md5Key = md5Key(key);
            s = primaryCache.get(md5Key);
            // a missing entry ends up in the catch below
            is = s.getInputStream(0);
            if (is != null) {
                outputStream = new ByteArrayOutputStream();
                int bytesRead = -1;
                // The buffer is sized to the stored length of value 0, so one read usually fills
                // it in a single pass.
                int lenAvailable = (int) s.getLength(0);
                byte[] buffer = new byte[lenAvailable];
                is.mark(lenAvailable);
                int offset = 0;
                // Each read starts again at offset 0 and only bytesRead bytes are written out, so
                // reusing the buffer is fine. The loop ends when read returns 0 or -1.
                while ((bytesRead = is.read(buffer, offset, lenAvailable)) > 0) {
                    outputStream.write(buffer, 0, bytesRead);
                }
                outputStream.flush();
                result = outputStream.toByteArray();
            }
        } catch (Exception e) {
            Logger2.warn(TAG, decrypt_string.decrypt(new int[]{27770, 29, 31, 14, 56, 3, 14, 31, 9, 90, 28, 27, 19, 22, 31, 30, 64, 90}) + e.getMessage());
        } finally {
            DiskLruCache.closeSnapshot(s);
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                    Logger2.warn(TAG, decrypt_string.decrypt(new int[]{14706, 21, 23, 6, 48, 11, 6, 23, 1, 82, 16, 19, 29, 1, 82, 17, 30, 29, 1, 23, 82, 20, 19, 27, 30, 23, 22, 72, 82}) + e.getMessage());
                }
            }

            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    Logger2.warn(TAG, decrypt_string.decrypt(new int[]{41358, 233, 235, 250, 204, 247, 250, 235, 253, 174, 231, 224, 254, 251, 250, 221, 250, 252, 235, 239, 227, 174, 237, 226, 225, 253, 235, 174, 232, 239, 231, 226, 235, 234, 180, 174}) + e.getMessage());
                }
            }
        }
        return result;
    }

    /**
     * Returns the File that DiskLruCache.getFile reports for the digest and value 0. It returns
     * null only when that lookup or md5Key throws.
     */
    public File getPrimaryFile(String key) {
        File result = null;
        try {
            String md5Key = md5Key(key);
            result = primaryCache.getFile(md5Key, 0);
        } catch (Exception e) {
            Logger2.warn(TAG, decrypt_string.decrypt(new int[]{59767, 16, 18, 3, 53, 14, 3, 18, 4, 87, 17, 22, 30, 27, 18, 19, 77, 87}) + e.getMessage());
        } finally {
            DiskLruCache.closeSnapshot(null);
        }
        return result;
    }

    /**
     * Lowercase hex string of the key's digest, using the algorithm named by the decrypted string
     * below. A null or empty key returns a fixed decrypted constant instead of a digest.
     */
    public String md5Key(String key) {
        if (TextUtils.isEmpty(key)) {
            return decrypt_string.decrypt(new int[]{45911});
        }
        String md5 = decrypt_string.decrypt(new int[]{17801, 196, 205, 188});
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(md5);
            // getBytes uses the platform default charset, so the same text gives the same digest
            // only when that charset is the same.
            messageDigest.update(key.getBytes());
            return bytesToHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            // Fallback when hashing is unavailable or fails: the decimal hashCode, for example
            // "-123" or "98765". Keys made this way are in a different form from the hex digests.
            return String.valueOf(key.hashCode());
        } catch (Exception e) {
            return String.valueOf(key.hashCode());
        }
    }

    /**
     * Two hex characters per byte. For example, byte 0x0A gives "a", which is padded to "0a", and
     * byte -1 masked with 0xff gives "ff". A 16-byte digest therefore becomes 32 characters.
     */
    private String bytesToHex(byte[] cryptBytes) {
        if (cryptBytes == null) {
            return decrypt_string.decrypt(new int[]{11785});
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cryptBytes.length; i++) {
            // The mask turns a signed byte into 0..255, so negative bytes do not produce
            // "ffffff.." prefixes.
            String hexStr = Integer.toHexString(cryptBytes[i] & 0xff);
            if (hexStr.length() == 1) {
                sb.append('0');
            }
            sb.append(hexStr);
        }
        return sb.toString();
    }

    /**
     * Creates the folder and opens the store selected by type: 1, 2 and 3 are DiskLruCache stores,
     * and 4 is the indexed plain folder. Any other type leaves every field unchanged.
     */
    private void initCache(int type, Context context, String folderName, int appVersion, int valueCount, long maxSize) {
        // folderName is appended directly after the cache directory with no separator, so the name
        // must start with its own separator.
        String path = context.getCacheDir().getAbsolutePath() + folderName;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        DiskLruCache diskLruCache = null;
        // Checked again because mkdir may fail. In that case nothing is opened and the matching
        // field stays null, which the readers treat as a missing store.
        if (file.exists()) {
            try {
                if (type == 1) {
                    diskLruCache = DiskLruCache.open(file, appVersion, valueCount, maxSize);
                    primaryCache = diskLruCache;
                } else if (type == 2) {
                    diskLruCache = DiskLruCache.open(file, appVersion, valueCount, maxSize);
                    secondaryCache = diskLruCache;
                } else if (type == 3) {
                    diskLruCache = DiskLruCache.open(file, appVersion, valueCount, maxSize);
                    tertiaryCache = diskLruCache;
                } else if (type == 4) {
                    cacheDir = file;
                    pathIndex = new LruCache<String, String>((int) maxSize) {
                        @Override
                        public void entryRemoved(boolean evicted, String key, String oldValue, String newValue) {
                            Logger2.warn(TAG, key + decrypt_string.decrypt(new int[]{28145, 209, 220, 220, 220, 220, 220, 220, 220, 209, 158, 157, 149, 167, 144, 157, 132, 148, 209, 204, 209}) + oldValue + decrypt_string.decrypt(new int[]{41054, 126, 48, 59, 41, 8, 63, 50, 43, 59, 126, 99, 126}) + newValue);
                            if (evicted) {
                                FileUtils2.deleteAsync(oldValue);
                            }
                        }
                    };
                    // Seeds the index from files left by earlier runs, using each file name as its
                    // digest. With more than 50 files, the earliest puts are evicted, and their
                    // files are deleted. For example, 60 files leave 50 indexed and delete 10, in
                    // listFiles order. A null listing throws inside the try and is only logged,
                    // leaving an empty index.
                    File[] fileArray = file.listFiles();
                    for (File subFile : fileArray) {
                        pathIndex.put(subFile.getName(), subFile.getAbsolutePath());
                    }
                }
            } catch (IOException e) {
                Logger2.warn(TAG, decrypt_string.decrypt(new int[]{61105, 216, 223, 216, 197, 145, 213, 216, 194, 218, 221, 195, 196, 210, 208, 210, 217, 212, 145, 215, 208, 216, 221, 212, 213, 144}) + e.getMessage());
            } catch (Exception e) {
                Logger2.warn(TAG, decrypt_string.decrypt(new int[]{61105, 216, 223, 216, 197, 145, 213, 216, 194, 218, 221, 195, 196, 210, 208, 210, 217, 212, 145, 215, 208, 216, 221, 212, 213, 144}) + e.getMessage());
            }
        }
    }

    /**
     * True only when the store returns a snapshot for the digest; the snapshot is closed right
     * away in finally. An empty key, a null store, an empty digest or any exception all give
     * false.
     */
    public boolean hasEntry(DiskLruCache diskLruCache, String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (diskLruCache == null) {
            Logger2.warn(TAG, decrypt_string.decrypt(new int[]{44805, 97, 108, 118, 110, 105, 119, 112, 102, 100, 102, 109, 96, 37, 108, 118, 37, 107, 112, 105, 105}));
            return false;
        }
        Snapshot s = null;
        try {
            String md5Key = md5Key(key);
            if (TextUtils.isEmpty(md5Key)) {
                return false;
            }
            s = diskLruCache.get(md5Key);
            if (s != null) {
                return true;
            }
        } catch (IOException e) {
            Logger2.warn(TAG, decrypt_string.decrypt(new int[]{55081, 64, 90, 109, 70, 94, 71, 69, 70, 72, 77, 19, 9}) + e.getMessage());
        } catch (Exception e) {
            Logger2.warn(TAG, decrypt_string.decrypt(new int[]{55081, 64, 90, 109, 70, 94, 71, 69, 70, 72, 77, 19, 9}) + e.getMessage());
        } finally {
            if (s != null) {
                try {
                    s.close();
                } catch (Exception e) {
                    Logger2.warn(TAG, decrypt_string.decrypt(new int[]{25989, 246, 235, 228, 245, 246, 237, 234, 241, 165, 224, 253, 230, 224, 245, 241, 236, 234, 235, 191, 165}) + e.getMessage());
                }
            }
        }
        return s != null;
    }

    /**
     * Copies the whole input stream into value 0 of the digest's entry, then commits it and
     * flushes the store's journal. Closing bis in finally also closes the caller's stream, so
     * callers must not reuse it afterwards.
     */
    public boolean writeStream(DiskLruCache diskLruCache, String key, InputStream is) {
        if (diskLruCache == null) {
            Logger2.warn(TAG, decrypt_string.decrypt(new int[]{35165, 57, 52, 46, 54, 49, 47, 40, 62, 60, 62, 53, 56, 125, 52, 46, 125, 51, 40, 49, 49}));
            return false;
        }
        String md5Key = md5Key(key);
        boolean success = false;
        DiskLruCache.Editor editor = null;
        OutputStream os = null;
        BufferedInputStream bis = null;
        try {
            editor = diskLruCache.edit(md5Key);
            // A null editor means no edit could be started for this key. The store is flushed, and
            // false is returned without reading the stream.
            if (editor == null) {
                diskLruCache.flush();
                return false;
            }
            OutputStream outputStream = editor.newOutputStream(0);
            os = new BufferedOutputStream(outputStream, 8 * 1024);
            bis = new BufferedInputStream(is, 8 * 1024);
            int data;
            // The copy goes byte by byte, but both sides are wrapped in 8 KB buffers, so the
            // actual I/O happens in blocks.
            while ((data = bis.read()) != -1) {
                os.write(data);
            }
            os.flush();
            // Commit comes after the output flush, so the stored value contains every byte copied.
            // success is set only once commit has returned.
            editor.commit();
            success = true;
            diskLruCache.flush();
        } catch (IOException e) {
            Logger2.warn(TAG, decrypt_string.decrypt(new int[]{3597, 106, 104, 121, 45, 104, 105, 100, 121, 45, 107, 108, 100, 97, 104, 105, 55, 45}) + e.getMessage());
            // An I/O failure abandons the edit, so a half-written value is not published under the
            // key.
            try {
                if (editor != null) {
                    editor.abort();
                }
            } catch (Exception ex) {
                Logger2.warn(TAG, decrypt_string.decrypt(new int[]{498, 151, 150, 155, 134, 210, 151, 150, 155, 134, 157, 128, 210, 148, 147, 155, 158, 151, 150, 200, 210}) + e.getMessage());
            }

        } catch (Exception e) {
            Logger2.warn(TAG, decrypt_string.decrypt(new int[]{3597, 106, 104, 121, 45, 104, 105, 100, 121, 45, 107, 108, 100, 97, 104, 105, 55, 45}) + e.getMessage());
        } finally {
            try {
                IoUtils.closeQuietly(os);
                IoUtils.closeQuietly(bis);
            } catch (Exception ex) {
                Logger2.warn(TAG, decrypt_string.decrypt(new int[]{59152, 121, 126, 48, 127, 98, 48, 127, 101, 100, 48, 115, 124, 127, 99, 117, 48, 118, 113, 121, 124, 117, 116, 42, 48}) + ex.getMessage());
            }
        }
        return success;

    }

    /**
     * Returns the URLs with no primary entry, keeping their order and duplicates. The result is
     * null for null or empty input, and an empty list when every URL is cached.
     */
    public ArrayList<String> filterUncached(ArrayList<String> originUrls) {
        ArrayList<String> result = null;
        if (originUrls != null && !originUrls.isEmpty()) {
            result = new ArrayList<>();
            for (String originUrl : originUrls) {
                if (!containsPrimary(originUrl)) {
                    result.add(originUrl);
                }
            }
        }
        return result;
    }

    /**
     * Returns what available() reports for a fresh stream on value 0. It returns -1 for an empty
     * key, an unopened store, a missing entry or an exception. The finally block closes the stream
     * and snapshot even on the early return.
     */
    public int getAvailableSize(String key) {
        if (TextUtils.isEmpty(key)) {
            return -1;
        }
        Snapshot snapshot = null;
        InputStream is = null;
        try {
            if (primaryCache == null) {
                return -1;
            }
            String md5Key = md5Key(key);
            snapshot = primaryCache.get(md5Key);
            if (snapshot != null) {
                is = snapshot.getInputStream(0);
            }
            if (is != null) {
                return is.available();
            }
        } catch (Exception e) {
            Logger2.error(TAG, decrypt_string.decrypt(new int[]{41583, 8, 10, 27, 44, 14, 12, 7, 10, 34, 14, 27, 10, 29, 6, 14, 3, 60, 6, 21, 10, 85, 79, 9, 14, 6, 3, 10, 11, 67, 79}) + e.getMessage());
        } finally {
            try {
                IoUtils.closeQuietly(is);
                IoUtils.closeQuietly(snapshot);
            } catch (Exception ex) {
                Logger2.error(TAG, decrypt_string.decrypt(new int[]{33985, 166, 164, 181, 130, 160, 162, 169, 164, 140, 160, 181, 164, 179, 168, 160, 173, 146, 168, 187, 164, 251, 225, 162, 173, 174, 178, 164, 225, 178, 181, 179, 164, 160, 172, 225, 167, 160, 168, 173, 164, 165, 237, 225}) + ex.getMessage());
            }
        }
        return -1;
    }

    /**
     * Decodes only the image header: with inJustDecodeBounds set, BitmapFactory fills outWidth and
     * outHeight without allocating pixels. Returns {width, height}, or null when the key is empty,
     * the store is unopened, the entry is missing or anything throws.
     */
    public int[] getImageSize(String key) {
        int[] imgSize;
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        if (primaryCache == null) {
            Logger2.warn(TAG, decrypt_string.decrypt(new int[]{19847, 227, 238, 244, 236, 235, 245, 242, 228, 230, 228, 239, 226, 167, 238, 244, 167, 233, 242, 235, 235}));
            return null;
        }
        Snapshot snapshot = null;
        InputStream is = null;
        try {
            String md5Key = md5Key(key);
            snapshot = primaryCache.get(md5Key);
            if (snapshot == null) {
                return null;
            }
            is = snapshot.getInputStream(0);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, options);
            imgSize = new int[]{options.outWidth, options.outHeight};
        } catch (Exception e) {
            Logger2.warn(TAG, decrypt_string.decrypt(new int[]{1848, 95, 93, 76, 24, 90, 81, 76, 85, 89, 72, 24, 93, 74, 74, 87, 74, 20, 24}) + e.getMessage());
            imgSize = null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    Logger2.warn(TAG, decrypt_string.decrypt(new int[]{29284, 3, 1, 16, 38, 13, 16, 9, 5, 20, 68, 2, 5, 13, 8, 1, 0, 94, 68}) + e.getMessage());
                }
            }
            if (snapshot != null) {
                try {
                    snapshot.close();
                } catch (Exception e) {
                    Logger2.warn(TAG, decrypt_string.decrypt(new int[]{29284, 3, 1, 16, 38, 13, 16, 9, 5, 20, 68, 2, 5, 13, 8, 1, 0, 94, 68}) + e.getMessage());
                }
            }
        }
        return imgSize;
    }

    /**
     * Returns the whole-number factor by which the stored image is larger than the requested size,
     * or 1. For example, a 1080x720 image with a 300x300 request gives floor(3.6)=3 and
     * floor(2.4)=2, so 2 is returned.
     */
    public int getSampleSize(String key, float reqWidth, float reqHeight) {
        if (TextUtils.isEmpty(key) || reqWidth == 0 && reqHeight == 0) {
            return 1;
        }
        if (primaryCache == null) {
            Logger2.warn(TAG, decrypt_string.decrypt(new int[]{31566, 42, 39, 61, 37, 34, 60, 59, 45, 47, 45, 38, 43, 110, 39, 61, 110, 32, 59, 34, 34}));
            return 1;
        }
        Snapshot snapshot = null;
        InputStream is = null;
        int result = 1;
        try {
            String md5Key = md5Key(key);
            snapshot = primaryCache.get(md5Key);
            if (snapshot != null) {
                is = snapshot.getInputStream(0);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(is, null, options);
                // A zero request on one axis counts as scale 1 and also avoids dividing by zero.
                // Because the smaller scale wins, a zero on either axis makes the result 1. For
                // example, 0x100 against a 720-pixel height gives min(1,7)=1.
                int widthScale = reqWidth == 0 ? 1 : ((int) Math.floor(options.outWidth / reqWidth));
                int heightScale = reqHeight == 0 ? 1 : ((int) Math.floor(options.outHeight / reqHeight));
                result = Math.min(widthScale, heightScale);
                // Only factors above 1 are returned; everything else falls through to the final
                // return of 1.
                if (result > 1) {
                    return result;
                }
            }
        } catch (Exception e) {
            Logger2.warn(TAG, decrypt_string.decrypt(new int[]{22974, 217, 219, 202, 158, 220, 215, 202, 211, 223, 206, 158, 219, 204, 204, 209, 204, 146, 158}) + e.getMessage());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    Logger2.warn(TAG, decrypt_string.decrypt(new int[]{8135, 160, 162, 179, 133, 174, 179, 170, 166, 183, 231, 161, 166, 174, 171, 162, 163, 253, 231}) + e.getMessage());
                }
            }
            if (snapshot != null) {
                try {
                    snapshot.close();
                } catch (Exception e) {
                    Logger2.warn(TAG, decrypt_string.decrypt(new int[]{8135, 160, 162, 179, 133, 174, 179, 170, 166, 183, 231, 161, 166, 174, 171, 162, 163, 253, 231}) + e.getMessage());
                }
            }
        }
        return 1;
    }

    /**
     * Looks in the index first. A file that exists in cacheDir but is not indexed is added back to
     * the index and returned. When neither holds the digest, a fixed decrypted constant is
     * returned.
     */
    public String getFilePath(String key) {
        String md5Key = md5Key(key);
        String existedPath = pathIndex.get(md5Key);
        if (!TextUtils.isEmpty(existedPath)) {
            return existedPath;
        }
        String pathName = cacheDir.getAbsolutePath() + File.separator + md5Key;
        File f = new File(pathName);
        if (f.exists()) {
            String absolutePath = f.getAbsolutePath();
            pathIndex.put(md5Key, absolutePath);
            return absolutePath;
        }
        return decrypt_string.decrypt(new int[]{63290});
    }

    /**
     * Fully decodes value 0 of the primary entry. The result is null for an empty key, an unopened
     * store, a missing entry or any exception, and also when BitmapFactory cannot decode the data.
     */
    public Bitmap getBitmap(String key) {
        Bitmap result = null;
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        if (primaryCache == null) {
            Logger2.warn(TAG, decrypt_string.decrypt(new int[]{32108, 8, 5, 31, 7, 0, 30, 25, 15, 13, 15, 4, 9, 76, 5, 31, 76, 2, 25, 0, 0}));
            return null;
        }
        Snapshot snapshot = null;
        InputStream is = null;
        try {
            String md5Key = md5Key(key);
            snapshot = primaryCache.get(md5Key);
            if (snapshot == null) {
                return null;
            }
            is = snapshot.getInputStream(0);
            result = BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            Logger2.warn(TAG, decrypt_string.decrypt(new int[]{49112, 191, 189, 172, 248, 186, 177, 172, 181, 185, 168, 248, 189, 170, 170, 183, 170, 244, 248}) + e.getMessage());
            result = null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    Logger2.warn(TAG, decrypt_string.decrypt(new int[]{52435, 180, 182, 167, 145, 186, 167, 190, 178, 163, 243, 181, 178, 186, 191, 182, 183, 233, 243}) + e.getMessage());
                }
            }
            if (snapshot != null) {
                try {
                    snapshot.close();
                } catch (Exception e) {
                    Logger2.warn(TAG, decrypt_string.decrypt(new int[]{52435, 180, 182, 167, 145, 186, 167, 190, 178, 163, 243, 181, 178, 186, 191, 182, 183, 233, 243}) + e.getMessage());
                }
            }
        }
        return result;
    }

    /**
     * Meant to pair with getSampleSize. A factor above 1 is passed as inSampleSize, so for example
     * 2 on a 1080x720 image yields roughly 540x360. A factor of 1 or less falls back to a full
     * decode.
     */
    public Bitmap getSampledBitmap(String key, int sampleSize) {
        Bitmap result = null;
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        if (primaryCache == null) {
            Logger2.warn(TAG, decrypt_string.decrypt(new int[]{2701, 233, 228, 254, 230, 225, 255, 248, 238, 236, 238, 229, 232, 173, 228, 254, 173, 227, 248, 225, 225}));
            return null;
        }
        Snapshot snapshot = null;
        InputStream is = null;
        try {
            String md5Key = md5Key(key);
            snapshot = primaryCache.get(md5Key);
            if (snapshot != null) {
                if (sampleSize > 1) {
                    is = snapshot.getInputStream(0);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = false;
                    options.inSampleSize = sampleSize;
                    result = BitmapFactory.decodeStream(is, null, options);
                } else {
                    is = snapshot.getInputStream(0);
                    result = BitmapFactory.decodeStream(is);
                }
            }
        } catch (Exception e) {
            Logger2.warn(TAG, decrypt_string.decrypt(new int[]{37965, 42, 40, 57, 109, 47, 36, 57, 32, 44, 61, 109, 40, 63, 63, 34, 63, 97, 109}) + e.getMessage());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    Logger2.warn(TAG, decrypt_string.decrypt(new int[]{53202, 181, 183, 166, 144, 187, 166, 191, 179, 162, 242, 180, 179, 187, 190, 183, 182, 232, 242}) + e.getMessage());
                }
            }
            if (snapshot != null) {
                try {
                    snapshot.close();
                } catch (Exception e) {
                    Logger2.warn(TAG, decrypt_string.decrypt(new int[]{53202, 181, 183, 166, 144, 187, 166, 191, 179, 162, 242, 180, 179, 187, 190, 183, 182, 232, 242}) + e.getMessage());
                }
            }
        }
        return result;
    }

    /**
     * When the key is empty or the primary store is not open, the listener is told null right
     * away. The CacheLoadTask is still submitted in every case, including that one.
     */
    public void loadAsync(String key, int viewId, LoadCallback listener) {
        if ((TextUtils.isEmpty(key) || primaryCache == null) && listener != null) {
            listener.onResult(key, null);
        }
        AsyncExecutor.execute(new CacheLoadTask(key, viewId, listener));
    }

    /**
     * If the key is empty or the store is unopened and a listener exists, it reports null and
     * returns without queuing a task. With a null listener, the task is queued anyway.
     */
    public void loadAsyncGuarded(String key, int viewId, LoadCallback listener) {
        if (TextUtils.isEmpty(key) || primaryCache == null) {
            if (listener != null) {
                listener.onResult(key, null);
                return;
            }
        }
        AsyncExecutor.execute(new CacheLoadTask(key, viewId, listener));
    }

    /**
     * The path is built from the cache directory, fixed decrypted parts and the key's digest, but
     * only after containsSecondary confirms an entry. Otherwise a fixed decrypted constant is
     * returned. The built path's existence is not checked here.
     */
    public String getSecondaryPath(Context context, String key) {
        if (containsSecondary(key)) {
            try {
                return context.getCacheDir().getAbsolutePath() + decrypt_string.decrypt(new int[]{33207, 152, 216, 199, 210, 217, 232, 214, 211, 196, 211, 220, 232, 214, 212, 195, 222, 216, 217}) + decrypt_string.decrypt(new int[]{9078, 89}) + md5Key(key) + decrypt_string.decrypt(new int[]{13895, 105, 119});
            } catch (Exception e) {
                Logger2.warn(TAG, decrypt_string.decrypt(new int[]{39705, 126, 124, 109, 57, 105, 120, 109, 113, 57, 124, 107, 107, 118, 107, 35, 57}) + e.getMessage());

            }
        }
        return decrypt_string.decrypt(new int[]{45426});
    }

    /**
     * Same construction as getSecondaryPath, but gated on the tertiary store and using its own
     * decrypted parts.
     */
    public String getTertiaryPath(Context context, String key) {
        if (containsTertiary(key)) {
            try {
                return context.getCacheDir().getAbsolutePath() + decrypt_string.decrypt(new int[]{56261, 234, 170, 181, 160, 171, 154, 164, 161, 182, 161, 174, 154, 182, 177, 188, 169, 160}) + decrypt_string.decrypt(new int[]{46041, 246}) + md5Key(key) + decrypt_string.decrypt(new int[]{45261, 227, 253});
            } catch (Exception e) {
                Logger2.warn(TAG, decrypt_string.decrypt(new int[]{57883, 124, 126, 111, 59, 107, 122, 111, 115, 59, 126, 105, 105, 116, 105, 33, 59}) + e.getMessage());

            }
        }
        return decrypt_string.decrypt(new int[]{54637});
    }

    /**
     * Exposes the tag that every log call in this class uses.
     */
    public static String getTag() {
        return TAG;
    }
}
