/*
 * Loads an image through a caller-supplied ImageSource, passes the decoded bitmap to
 * BitmapProcessor and reports the resulting integer to a callback, remembering that integer for
 * each URL. A URL matching paramPattern yields a sample size and the real path; otherwise the
 * whole URL is the path. Cached results are delivered at once on the caller's thread, while fresh
 * ones are posted through ThreadUtil.
 */
package com.qq.e.dl.j;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.BitmapLoader;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ThreadUtil;
import com.qq.e.dl.ImageSource;
import com.qq.e.lib.image.BitmapProcessor;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageLoader {

    private static final String TAG = "b";

    /**
     * Keyed by the full URL as passed in, parameters included, so the same path with different
     * parameters is processed and stored separately.
     */
    private static final ConcurrentHashMap<String, Integer> cache =
            new ConcurrentHashMap<String, Integer>();

    private static final Pattern paramPattern = Pattern.compile(
            decrypt_string.decrypt(new int[]{39827, 187, 252, 245, 224, 204, 186, 187, 190, 172, 200, 163, 190, 170, 206, 232, 162, 191, 161, 238, 186, 187, 204, 189, 185, 186}));

    public interface LoadCallback {
        void onLoaded(int size);
    }

    public static ConcurrentHashMap getCache() {
        return cache;
    }

    public static void loadImage(ImageSource imageSource, final String url,
                                 final LoadCallback callback) {
        // On a cache hit the callback runs synchronously on the calling thread, unlike the posted
        // delivery below.
        Integer size = cache.get(url);
        if (size != null) {
            callback.onLoaded(size);
            return;
        }

        int sampleSize = 0;
        String path = url;
        try {
            Matcher matcher = paramPattern.matcher(url);
            // Group 2 must be digits or parseInt throws, and group 3 loses its first character to
            // become the path. Any exception leaves sampleSize at 0 and the path as the untouched
            // URL.
            if (matcher.find()) {
                sampleSize = Integer.parseInt(matcher.group(2));
                path = matcher.group(3).substring(1);
                Logger2.debug(TAG, decrypt_string.decrypt(new int[]{12823, 120, 113, 113, 100, 114, 99, 55, 42, 55, 50, 100, 55, 55, 126, 122, 118, 112, 114, 66, 101, 123, 55, 42, 55, 50, 100}), sampleSize, path);
            }
        } catch (final Throwable t) {
            Logger2.error(TAG, decrypt_string.decrypt(new int[]{21418, 233, 197, 198, 197, 216, 255, 216, 198, 138, 207, 210, 201, 207, 218, 222, 195, 197, 196}), t);
        }

        // An empty path ends the call without ever invoking the callback.
        if (TextUtils.isEmpty(path)) {
            Logger2.warn(TAG, decrypt_string.decrypt(new int[]{33320, 8, 97, 70, 94, 73, 68, 65, 76, 8, 65, 69, 73, 79, 77, 125, 90, 68}));
            return;
        }
        Logger2.debug(TAG, decrypt_string.decrypt(new int[]{54836, 120, 91, 85, 80, 20, 93, 89, 85, 83, 81, 20, 24, 20, 65, 70, 88, 20, 9, 20, 17, 71}), path);

        final int finalSampleSize = sampleSize;
        imageSource.load(path, new ImageSource.ImageListener() {
            @Override
            public void onComplete(File loadFile, Object source) {
                // Checked again because another load of the same URL may have finished while this
                // one was in flight; in that case the stored value is reused instead of decoding
                // again.
                Integer loadedSize = cache.get(url);
                if (loadedSize == null) {
                    Bitmap bitmap = null;
                    if (loadFile != null) {
                        bitmap = BitmapLoader.loadBitmap(loadFile, null);
                    }

                    // A missing or undecodable file ends silently: nothing is cached and the
                    // callback is not invoked.
                    if (bitmap == null) {
                        return;
                    }

                    loadedSize = BitmapProcessor.process(bitmap, finalSampleSize);
                    cache.put(url, loadedSize);
                } else {
                    Logger2.debug(TAG, decrypt_string.decrypt(new int[]{12820, 97, 103, 113, 52, 119, 117, 119, 124, 113, 52, 119, 123, 120, 123, 102}));
                }
                final Integer result = loadedSize;
                ThreadUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoaded(result);
                    }
                });
            }

            @Override
            public void onFailed(Object source, int code, Exception exception) {
                // Failures are only logged and the callback is never called, so a caller gets no
                // notification at all on this path.
                Logger2.debug(TAG, decrypt_string.decrypt(new int[]{22404, 235, 234, 194, 229, 237, 232, 225, 224, 164, 225, 246, 246, 235, 246, 199, 235, 224, 225, 164, 185, 164, 161, 247}), code);
            }
        });
    }

    public static String getTag() {
        return TAG;
    }
}
