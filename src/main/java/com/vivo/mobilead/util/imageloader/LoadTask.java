/*
 * Performs the fetch for one URL and fans its result out to every callback that asked for it.
 * LoadRequest builds the task with an optional first callback. LoadRunnable submits it as a
 * Callable, later callers append themselves through addCallback, and the creator then calls a
 * deliver method. call makes a network request only when CacheManager holds no primary copy, then
 * reads the bitmap or bytes back from the cache. Each deliver method hands one runnable per
 * non-null callback to TaskExecutor and then empties the list.
 */
package com.vivo.mobilead.util.imageloader;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.mobilead.cache.CacheManager;
import com.vivo.mobilead.http.HttpRequestExecutor;
import com.vivo.mobilead.http.RequestException;
import com.vivo.mobilead.http.UrlRequest;
import com.vivo.mobilead.model.LoadResult;
import com.vivo.mobilead.model.VivoAdError;
import androidx.annotation.NonNull;
import com.vivo.mobilead.util.Logger2;
import com.vivo.mobilead.util.TaskExecutor;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.io.File;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;

public class LoadTask implements Callable<LoadResult> {

    /**
     * A Vector, so each add and clear goes through a synchronized call; appends arrive from the
     * handler thread while delivery runs on a worker.
     */
    public List<ImageLoadCallback> callbacks;

    public LoadRequest request;

    public LoadTask(LoadRequest request) {
        this.request = request;
        callbacks = new Vector<>();
        if (LoadRequest.getCallback(request) != null) {
            callbacks.add(LoadRequest.getCallback(request));
        }
    }

    @Override
    public LoadResult call() {
        // One message serves both failure paths below, each with code 40214.
        String error = decrypt_string.decrypt(new int[]{39082, 120481, 71639, 116437, 117984, 124298, 131066, 115099, 71055, 92070, 70493, 127082, 130895, 124923, 124534, 130693, 117900, 72389, 115159, 92070, 130693, 117900, 117213, 130979, 130349, 120412, 115698, 116738, 131049, 69370});
        boolean isData = false;
        String url = LoadRequest.getUrl(request);
        // The suffix decides the shape of the result: data URLs fill data (and file on P and
        // later), and the rest fill bitmap. A null or empty URL counts as non-data.
        if (!TextUtils.isEmpty(url) && url.endsWith(decrypt_string.decrypt(new int[]{48766, 80, 25, 23, 24}))) {
            isData = true;
        }
        // When a primary cached copy already exists, the request is skipped and the cache is read
        // directly.
        boolean containCache = CacheManager.getInstance().containsPrimary(url);
        LoadResult result = new LoadResult();
        if (!containCache) {
            UrlRequest urlRequest = new UrlRequest(url, null);
            HttpRequestExecutor requestExecutor = new HttpRequestExecutor(urlRequest);
            try {
                // Only a ValidationResult whose valid flag is false, or a RequestException,
                // becomes an error result. Any other return value falls through to the cache read.
                Object validationResult = requestExecutor.executeWithRetry(1);
                if (validationResult instanceof UrlRequest.ValidationResult) {
                    UrlRequest.ValidationResult vr = (UrlRequest.ValidationResult) validationResult;
                    if (!vr.valid) {
                        result.error = new VivoAdError(error, 40214);
                        return result;
                    }
                }
            } catch (RequestException exception) {
                Logger2.error(decrypt_string.decrypt(new int[]{28587, 226, 198, 202, 204, 206, 249, 206, 218, 222, 206, 216, 223, 232, 202, 199, 199, 202, 201, 199, 206}), decrypt_string.decrypt(new int[]{30, 124, 119, 106, 115, 127, 110, 62, 108, 123, 111, 107, 123, 109, 106, 62, 123, 108, 108, 113, 108}) + exception.getMessage());
                result.error = new VivoAdError(error, 40214);
                return result;
            }
        }

        // The content is read from CacheManager, not from the response. If the cache still lacks
        // it, the result carries a null bitmap or null data with no error, and LoadRunnable
        // delivers those nulls as a success.
        if (!isData) {
            Bitmap bitmap = CacheManager.getInstance().getBitmap(url);
            result.bitmap = bitmap;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                File f = CacheManager.getInstance().getPrimaryFile(url);
                result.file = f;
            }
            result.data = CacheManager.getInstance().readBytes(url);
        }
        return result;
    }

    /**
     * 添加回调
     */
    public void addCallback(ImageLoadCallback callback) {
        // No null check here; null entries are skipped at delivery time.
        callbacks.add(callback);
    }

    /**
     * 传递图片
     */
    public void deliverBitmap(final Bitmap bitmap) {
        try {
            for (final ImageLoadCallback callback : callbacks) {
                if (callback != null) {
                    // Each callback is handed to TaskExecutor as its own runnable instead of being
                    // called on the delivering thread.
                    post(new SafeRunnable() {
                        @Override
                        public void safelyRun() {
                            callback.onBitmapLoaded(LoadRequest.getUrl(request), bitmap);
                        }
                    });
                }
            }
            // Clearing after posting means a later deliver call on this task reaches none of the
            // callbacks already notified.
            callbacks.clear();
        } catch (Exception exception) {
            Logger2.error(decrypt_string.decrypt(new int[]{47445, 28, 56, 52, 50, 48, 7, 48, 36, 32, 48, 38, 33, 22, 52, 57, 57, 52, 55, 57, 48}), exception.getMessage());
        }
    }

    /**
     * 传递数据
     */
    public void deliverData(final byte[] data, final File file) {
        try {
            for (final ImageLoadCallback callback : callbacks) {
                if (callback != null) {
                    post(new SafeRunnable() {
                        @Override
                        public void safelyRun() {
                            callback.onDataLoaded(LoadRequest.getUrl(request), data, file);
                        }
                    });
                }
            }
            callbacks.clear();
        } catch (Exception exception) {
            Logger2.error(decrypt_string.decrypt(new int[]{26969, 16, 52, 56, 62, 60, 11, 60, 40, 44, 60, 42, 45, 26, 56, 53, 53, 56, 59, 53, 60}), exception.getMessage());
        }
    }

    /**
     * 传递错误回调
     */
    public void deliverError(final VivoAdError error) {
        for (final ImageLoadCallback callback : callbacks) {
            if (callback != null) {
                post(new SafeRunnable() {
                    @Override
                    public void safelyRun() {
                        callback.onError(error);
                    }
                });
            }
        }
        // The list is emptied here too, so the error reaches each queued callback once.
        callbacks.clear();
    }

    private void post(SafeRunnable runnable) {
        TaskExecutor.getInstance().execute(runnable);
    }

    /**
     * Builder for LoadTask: setters return this for chaining and build wraps the request. The
     * static getters are how LoadTask reads the private fields.
     */
    public static class LoadRequest {
        /**
         * An annotation only; setUrl stores whatever it is given, including null.
         */
        @NonNull
        private String url;

        private ImageLoadCallback callback;

        public LoadRequest(String url) {
            setUrl(url);
        }

        public static String getUrl(LoadRequest request) {
            return request.url;
        }

        public static ImageLoadCallback getCallback(LoadRequest request) {
            return request.callback;
        }

        public LoadRequest setUrl(String url) {
            this.url = url;
            return this;
        }

        public LoadRequest setCallback(ImageLoadCallback callback) {
            this.callback = callback;
            return this;
        }

        public LoadTask build() {
            return new LoadTask(this);
        }
    }
}
