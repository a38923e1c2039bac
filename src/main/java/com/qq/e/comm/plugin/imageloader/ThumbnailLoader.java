/*
 * Makes blurred, shrunk copies of bitmaps and keeps them in a static five-entry memory cache. The
 * cache holds soft references, keyed by a hash of the source plus the blur radius. loadThumbnail
 * and deliverBlurred both go to blurInBackground. On a cache hit it answers at once on the
 * caller's thread; otherwise it blurs on a background executor, reports the cost, caches the
 * result and answers on the main thread. loadThumbnailAsync checks the cache first, then fetches
 * the URL through ImageLoader and blurs what comes back. renderBlur does the scaling and the
 * RenderScript blur.
 */
package com.qq.e.comm.plugin.imageloader;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.LruCache;
import android.widget.ImageView;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.LoadReport;
import com.qq.ads.comm.plugin.util.FileHashUtil;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ThreadPools;
import com.qq.ads.comm.plugin.util.ThreadUtil;

import java.io.File;
import java.lang.ref.SoftReference;

public class ThumbnailLoader {
    private static final String TAG = "com.qq.e.comm.plugin.b0.a";

    /**
     * LruCache counts entries here, not bytes, so at most five results are kept. The soft
     * references let the GC free bitmaps, and a cleared reference counts as a miss.
     */
    private static final LruCache<String, SoftReference<Bitmap>> memoryCache = new LruCache<>(5);

    /**
     * The radius is appended, so one source blurred at radius 10.0 and at 20.0 gets two separate
     * entries. Any object that is neither a String nor a File shares one fixed key prefix.
     */
    private static String buildCacheKey(Object obj, float radius) {
        String key = null;
        if (obj instanceof String) {
            key = FileHashUtil.hashString((String) obj);
        } else if (obj instanceof File) {
            key = FileHashUtil.hashString(((File) obj).getAbsolutePath());
        } else {
            key = decrypt_string.decrypt(new int[]{745});
        }

        return key + decrypt_string.decrypt(new int[]{49196, 115}) + radius;
    }

    /**
     * Only String or File sources get a key and use the cache; any other source is blurred every
     * time without caching.
     */
    public static void loadThumbnail(Object obj, Bitmap bitmap,
                                     float radius, ThumbnailCallback callback) {
        if (obj instanceof String || obj instanceof File) {
            String key = buildCacheKey(obj, radius);
            blurInBackground(true, key, bitmap, radius, callback);
        } else {
            blurInBackground(false, null, bitmap, radius, callback);
        }
    }

    /**
     * A cache hit calls the callback at once on the caller's thread.
     */
    public static void loadThumbnailAsync(String url,
                                          final float radius, final ThumbnailCallback callback) {
        final String key = buildCacheKey(url, radius);
        SoftReference<Bitmap> ref = memoryCache.get(key);

        if (ref != null) {
            Bitmap bitmap = ref.get();
            if (bitmap != null) {
                ImageResult result = new ImageResult.ImageResultBuilder()
                        .bitmap(bitmap)
                        .fromMemoryCache(true)
                        .build();
                callback.onResult(result);
                return ;
            }
        }

        ImageLoader.getInstance().loadIntoWithCallback(url, null, new ImageLoadCallback() {
            @Override
            public void onSuccess(String url, ImageView imageView, ImageResult result) {
                deliverBlurred(true, key, result.getBitmap(), radius, callback);
            }

            // A failed fetch ends here, so the ThumbnailCallback is not called.
            @Override
            public void onError(String url, int errorCode, Exception e) {

            }
        });
    }

    public static void deliverBlurred(boolean cacheable, final String key,
                                final Bitmap bitmap,
                                final float radius, final ThumbnailCallback callback) {
        blurInBackground(cacheable, key, bitmap, radius, callback);
    }

    /**
     * Example: 600x400 gives 150/400 = 0.375, which is capped to 0.25, giving 150x100. 300x200
     * gives 0.75, also capped to 0.25, giving 75x50. The result is at most a quarter of each side,
     * and the shorter side reaches about 150 only when it started at 600 or more.
     */
    private static Bitmap renderBlur(Bitmap bitmap, float radius) {
        Matrix matrix = new Matrix();
        // Shrink so the shorter side is about 150px, but to at most a quarter of the original size
        float minSize = Math.min(bitmap.getWidth(), bitmap.getHeight());
        float scaleRate = minSize > 0 ? (150f / minSize) : 1f;
        scaleRate = Math.min(scaleRate, 0.25f);
        matrix.preScale(scaleRate, scaleRate);

        Bitmap smallBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, false);
        // The copy is forced to ARGB_8888 so the allocation's element, which the blur script takes
        // from inAlloc, is four-channel.
        Bitmap inputBitmap = smallBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap.getWidth(), inputBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Logger2.logFormat(TAG, decrypt_string.decrypt(new int[]{44242, 189, 160, 187, 181, 187, 188, 242, 176, 187, 166, 191, 179, 162, 232, 242, 165, 187, 182, 166, 186, 239, 247, 161, 254, 242, 186, 183, 187, 181, 186, 166, 239, 247, 161, 254, 242, 188, 183, 165, 242, 176, 187, 166, 191, 179, 162, 232, 242, 165, 187, 182, 166, 186, 239, 247, 161, 254, 242, 186, 183, 187, 181, 186, 166, 239, 247, 161, 87006, 161, 177, 179, 190, 183, 239, 247, 161}), bitmap.getWidth(), bitmap.getHeight(), outputBitmap.getWidth(), outputBitmap.getHeight(), scaleRate);

        // ScriptIntrinsicBlur needs API 17. Below that, the freshly allocated output bitmap is
        // returned without anything drawn into it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return outputBitmap;
        }

        RenderScript rs = null;
        Allocation inAlloc = null;
        Allocation outAlloc = null;
        ScriptIntrinsicBlur scriptIntrinsicBlur = null;

        try {
            rs = RenderScript.create(ServiceLocator.getInstance().getContext());
            inAlloc = Allocation.createFromBitmap(rs, inputBitmap);
            outAlloc = Allocation.createFromBitmap(rs, outputBitmap);
            scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, inAlloc.getElement());
            // RenderScript accepts radii in (0, 25]; an out-of-range value throws, and the catch
            // below then leaves the output as allocated.
            scriptIntrinsicBlur.setRadius(radius);
            scriptIntrinsicBlur.setInput(inAlloc);
            scriptIntrinsicBlur.forEach(outAlloc);
            outAlloc.copyTo(outputBitmap);
        } catch (Throwable t) {
            Logger2.logError(TAG,
                    decrypt_string.decrypt(new int[]{57091, 97, 111, 118, 113, 35, 101, 98, 106, 111, 102, 103, 47, 35}) + t.getMessage(),
                    t);
        } finally {
            // Only outputBitmap leaves this method, so the intermediate bitmaps and every
            // RenderScript object are released whether or not the blur succeeded.
            if (rs != null) {
                rs.destroy();
            }
            smallBitmap.recycle();
            inputBitmap.recycle();

            if (inAlloc != null) {
                inAlloc.destroy();
            }
            if (outAlloc != null) {
                outAlloc.destroy();
            }
            if (scriptIntrinsicBlur != null) {
                scriptIntrinsicBlur.destroy();
            }
        }

        return outputBitmap;
    }

    public static Bitmap blurBitmap(Bitmap bitmap, float radius) {
        return renderBlur(bitmap, radius);
    }

    public static LruCache getMemoryCache() {
        return memoryCache;
    }

    /**
     * A null bitmap returns without calling the callback. When cacheable is true, the key must be
     * non-null, because LruCache rejects null keys.
     */
    private static void blurInBackground(final boolean cacheable,
                                         final String key, final Bitmap bitmap,
                                         final float radius, final ThumbnailCallback callback) {
        if (bitmap == null) {
            return ;
        }

        Logger2.logFormat(TAG, decrypt_string.decrypt(new int[]{46982, 228, 234, 243, 244, 166, 245, 242, 231, 244, 242, 170, 166, 243, 232, 239, 247, 243, 227, 205, 227, 255, 166, 187, 166, 163, 245, 170, 166, 228, 234, 243, 244, 212, 231, 226, 239, 243, 245, 166, 187, 166, 163, 245}), key, radius);

        // Only a cache hit is delivered on the caller's thread; fresh results go through the main
        // thread below.
        if (cacheable) {
            SoftReference<Bitmap> ref = memoryCache.get(key);
            Bitmap cachedBitmap = ref != null ? ref.get() : null;
            if (cachedBitmap != null) {
                ImageResult result = new ImageResult.ImageResultBuilder()
                        .bitmap(cachedBitmap)
                        .fromMemoryCache(true)
                        .build();

                Logger2.logFormat(TAG, decrypt_string.decrypt(new int[]{59129, 155, 149, 140, 139, 217, 145, 144, 141, 217, 154, 152, 154, 145, 156, 213, 217, 140, 151, 144, 136, 140, 156, 178, 156, 128, 217, 196, 217, 220, 138, 213, 217, 155, 149, 140, 139, 171, 152, 157, 144, 140, 138, 217, 196, 217, 220, 138}), key, radius);
                callback.onResult(result);
                return ;
            }
        }

        ThreadPools.backgroundExecutor.submit(new Runnable() {
            @Override
            public void run() {
                // The measured time covers only the blur, not the cache lookup or the executor's
                // queue wait.
                long start = System.currentTimeMillis();
                final Bitmap newBitmap = blurBitmap(bitmap, radius);

                Logger2.logFormat(TAG, decrypt_string.decrypt(new int[]{56718, 236, 226, 251, 252, 174, 253, 251, 237, 237, 235, 253, 253, 162, 174, 251, 224, 231, 255, 251, 235, 197, 235, 247, 174, 179, 174, 171, 253, 162, 174, 236, 226, 251, 252, 220, 239, 234, 231, 251, 253, 174, 179, 174, 171, 253, 162, 174, 250, 231, 227, 235, 174, 179, 174, 171, 253}), key, radius, System.currentTimeMillis() - start);

                LoadReport report = new LoadReport(2130002);
                report.setCost(System.currentTimeMillis() - start);

                EventReporter.report(report);
                if (cacheable) {
                    // The result is stored before the callback runs, so a repeat request made from
                    // inside the callback already hits the cache.
                    getMemoryCache().put(key, new SoftReference<>(newBitmap));
                }

                // The callback is posted to the main thread, so callers may touch views from
                // onResult.
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ImageResult result = new ImageResult.ImageResultBuilder()
                                .bitmap(newBitmap)
                                .fromMemoryCache(false)
                                .build();
                        callback.onResult(result);
                    }
                });
            }
        });
    }

    public static String getTag() {
        return TAG;
    }

    public interface ThumbnailCallback {
        void onResult(ImageResult result);
    }
}
