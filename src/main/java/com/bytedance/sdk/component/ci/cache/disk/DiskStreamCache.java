/*
 * Exposes a DiskLruStore as a StreamSource of byte blobs keyed by string, with each entry holding
 * a single value at index 0. The store is opened once in the constructor; if opening fails the
 * field stays null and every operation then returns false or null, or does nothing, instead of
 * throwing. Reads go through store snapshots, writes go through an editor that is committed and
 * then flushed, and resize scales the store limit relative to the size given at construction.
 */
package com.bytedance.sdk.component.ci.cache.disk;

import android.util.Log;

import com.bytedance.sdk.component.imageloader.StreamSource;
import com.bytedance.sdk.component.storage.impl.util.IoUtils;
import com.common.decrypt_string;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;

public class DiskStreamCache implements StreamSource {

    /**
     * Null when opening failed; each method checks it first.
     */
    private DiskLruStore cache;
    /**
     * The base limit is kept so that resize factors apply to it rather than to the store's current
     * limit.
     */
    private long maxSize;


    public DiskStreamCache(File file, long maxSize, ExecutorService executor) {
        this.maxSize = maxSize;
        try {
            // Opens with a fixed version number and one value per entry, which matches the index 0
            // used by every read and write.
            cache = DiskLruStore.open(file, 20210302, 1, maxSize, executor);
        } catch (IOException e) {
            Log.w(decrypt_string.decrypt(new int[]{60535, 59, 5, 2, 52, 24, 2, 25, 3, 51, 30, 4, 28, 52, 22, 20, 31, 18}), e.toString());
        }
    }

    @Override
    public boolean exists(Object key) {
        // Keys are cast to String, so a key of any other type throws ClassCastException.
        return contains((String) key);
    }

    @Override
    public Object load(Object key) {
        return readBytes((String) key);
    }

    public boolean contains(String key) {
        boolean hasInCache = false;
        DiskLruStore.Snapshot snapshot = null;
        if (cache == null) {
            return false;
        }
        try {
            snapshot = cache.get(key);
            hasInCache = snapshot != null;
        } catch (IOException e) {
            Log.w(decrypt_string.decrypt(new int[]{25747, 223, 225, 230, 208, 252, 230, 253, 231, 215, 250, 224, 248, 208, 242, 240, 251, 246}), e.getMessage());
            return false;
        } finally {
            // The snapshot serves only as an existence test, so it is closed right away, on
            // success too.
            IoUtils.closeQuietly(snapshot);
        }
        return hasInCache;
    }

    public byte[] readBytes(String key) {
        DiskLruStore.Snapshot snapshot = null;
        InputStream inputStream = null;
        ByteArrayOutputStream output = null;
        if (cache == null ||
                key == null) {
            return null;
        }
        try {
            snapshot = cache.get(key);
            if (snapshot == null) {
                return null;
            }
            inputStream = snapshot.getInputStream(0);
            if (inputStream != null) {
                output = new ByteArrayOutputStream();
                int len = 0;
                // Copies value 0 in 1 KiB chunks until read returns -1.
                byte[] bytes = new byte[1024];
                while ((len = inputStream.read(bytes)) != -1) {
                    output.write(bytes, 0, len);
                }
            }
            return output.toByteArray();
        } catch (IOException e) {
            Log.w(decrypt_string.decrypt(new int[]{19526, 10, 52, 51, 5, 41, 51, 40, 50, 2, 47, 53, 45, 5, 39, 37, 46, 35}), e.toString());
            return null;
        } finally {
            IoUtils.closeQuietly(inputStream);
            IoUtils.closeQuietly(output);
        }
    }


    @Override
    public InputStream openStream(String key) {
        if (cache == null) {
            return null;
        }
        try {
            DiskLruStore.Snapshot snapshot = cache.get(key);
            if (snapshot != null) {
                // The returned stream stays open for the caller to read and close. Null comes back
                // when the key is absent or the lookup throws.
                return snapshot.getInputStream(0);
            }
        } catch (IOException e) {
            Log.w(decrypt_string.decrypt(new int[]{32471, 155, 165, 162, 148, 184, 162, 185, 163, 147, 190, 164, 188, 148, 182, 180, 191, 178}), e.getMessage());
        }
        return null;
    }

    @Override
    public boolean save(String key, byte[] data) {
        String TAG = decrypt_string.decrypt(new int[]{43916, 192, 254, 249, 207, 227, 249, 226, 248, 200, 229, 255, 231, 207, 237, 239, 228, 233});
        if (cache == null || data == null || key == null) {
            return false;
        }

        DiskLruStore.Editor ei = null;
        OutputStream os = null;
        try {
            ei = cache.edit(key);
            if (ei == null) {
                Log.w(TAG, decrypt_string.decrypt(new int[]{26139, 104, 122, 109, 126, 59}) + key + decrypt_string.decrypt(new int[]{5633, 33, 103, 96, 104, 109, 100, 101, 33, 103, 110, 115, 33, 100, 101, 104, 117, 33, 111, 116, 109, 109}));
                return false;
            } else {
                os = ei.newOutputStream(0);
                // If the editor hands back the store's NULL_OUTPUT_STREAM, the write is skipped
                // and false is returned.
                if (os != DiskLruStore.NULL_OUTPUT_STREAM) {
                    os.write(data);
                    // Commit publishes the entry, then flush pushes the store's pending state out
                    // before true is returned.
                    ei.commit();
                    this.cache.flush();
                    return true;
                } else {
                    Log.w(TAG, decrypt_string.decrypt(new int[]{26139, 104, 122, 109, 126, 59}) + key + decrypt_string.decrypt(new int[]{36840, 200, 142, 137, 129, 132, 141, 140, 200, 142, 135, 154, 200, 134, 157, 132, 132, 200, 167, 157, 156, 152, 157, 156, 187, 156, 154, 141, 137, 133}));
                    return false;
                }
            }
        } catch (IOException e) {
            Log.w(TAG, e.toString());
            if (ei != null) {
                try {
                    // Aborting keeps the entry from being left mid-edit. An error from abort is
                    // ignored because false is returned anyway.
                    ei.abort();
                } catch (IOException ie) {

                }
            }
            return false;
        } finally {
            IoUtils.closeQuietly(os);
        }
    }


    @Override
    public void resize(double i) {
        if (cache == null) {
            return;
        }
        // Example: with maxSize 40 MiB, a factor of 0.5 sets a 20 MiB limit. Factors always apply
        // to the original size, so repeated calls do not compound.
        cache.setMaxSize((long) (i * maxSize));
    }


}
