/*
 * Keeps a cache of decoded ad icons keyed by ad id, plus callbacks waiting for icons that are not
 * loaded yet. fetchBitmap answers at once from the cache or registers a callback, and loadBitmap
 * fills the cache. loadBitmap downloads the image in a TaskRunner task, decodes it reduced to
 * about 60dp, and reports its size in an event. A follow-up task then hands the result to whatever
 * callback is waiting. Each callback is removed when it is delivered, so it fires at most once,
 * and it is held softly, so a collected callback is silently skipped.
 */
package com.ss.android.downloadlib.addownload.compliance;

import com.ss.android.downloadlib.eventlog.AdEventLogger;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.downloadlib.EventManager;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.log.ErrorLogger;
import com.ss.android.downloadlib.utils.PackageUtils2;
import com.ss.android.downloadlib.utils.TaskRunner;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.network.HttpConnection;
import com.ss.android.socialbase.downloader.query.ConcurrentTaskMap;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ImageLoader extends ConcurrentTaskMap<Long, Bitmap> {

    /**
     * Callbacks waiting per ad id; a second fetchBitmap for the same id before loading replaces
     * the first.
     */
    private final Map<Long, SoftReference<ImageCallback>> bitmapRefs = new HashMap<>();

    public static class Holder {
        private static ImageLoader INSTANCE = new ImageLoader();

        public static ImageLoader getInstance() {
            return INSTANCE;
        }
    }

    private ImageLoader() {
        // Passes 8 and 8 to ConcurrentTaskMap's constructor.
        super(8, 8);
    }

    /**
     * Static access to the pending-callback map for code outside the instance.
     */
    public static Map getBitmapRefs(ImageLoader loader) {
        return loader.bitmapRefs;
    }

    public static ImageLoader getInstance() {
        return Holder.getInstance();
    }

    public void fetchBitmap(long adIds, @NonNull ImageCallback imageCallback) {
        if (get(adIds) != null) {
            imageCallback.onBitmapLoaded(get(adIds));
        } else {
            bitmapRefs.put(adIds, new SoftReference<ImageCallback>(imageCallback));
        }
    }

    public void loadBitmap(long adId, long downloadId, final String url) {
        // An icon that is already cached is delivered straight away to any waiting callback, with
        // no download.
        if (get(adId) != null) {
            SoftReference<ImageCallback> refs = bitmapRefs.remove(adId);
            if (refs != null && refs.get() != null) {
                refs.get().onBitmapLoaded(get(adId));
            }
            return;
        }
        if (TextUtils.isEmpty(url)) {
            ComplianceLogger.sendStatusById(12, downloadId);
            return;
        }
        final long capturedDownloadId = downloadId;
        final long capturedAdId = adId;
        TaskRunner.run(new TaskRunner.Task<Object, Object>() {
            @Override
            public Object call(Object o) {
                InputStream is = null;
                try {
                    HttpConnection connection;
                    connection = Downloader2.requestConnection(true, 0, url, null);
                    if (connection != null) {
                        is = new BufferedInputStream(connection.getInputStream());
                    } else {
                        return null;
                    }
                    // Marking with the largest limit lets reset() rewind after the bounds pass,
                    // because the buffered stream keeps every byte read since the mark.
                    is.mark(Integer.MAX_VALUE);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The first pass only fills outWidth and outHeight, without allocating pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(is, null, options);
                    int outWidth = options.outWidth;
                    int outHeight = options.outHeight;
                    // Target edge is 60dp converted to pixels for the current display density.
                    int size = PackageUtils2.dpToPx(DownloadConfigs.getContext(), 60f);
                    options.inSampleSize = computeSampleSize(size, size, options);
                    options.inJustDecodeBounds = false;
                    is.reset();
                    Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
                    JSONObject json = new JSONObject();
                    try {
                        json.putOpt(decrypt_string.decrypt(new int[]{41556, 32, 32, 48, 59, 35, 58, 56, 59, 53, 48, 49, 38, 11, 32, 45, 36, 49}), decrypt_string.decrypt(new int[]{51111, 203, 200, 198, 195, 248, 197, 206, 211, 202, 198, 215}));
                        json.putOpt(decrypt_string.decrypt(new int[]{30265, 91, 84, 102, 86, 75, 80, 94, 80, 87, 88, 85, 102, 78}), outWidth);
                        json.putOpt(decrypt_string.decrypt(new int[]{19828, 22, 25, 43, 27, 6, 29, 19, 29, 26, 21, 24, 43, 28}), outHeight);
                        // A decode that returned null is logged as a byte count of -1.
                        json.putOpt(decrypt_string.decrypt(new int[]{44969, 203, 196, 246, 203, 208, 221, 204, 218}), null == bitmap ? -1 : bitmap.getByteCount());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AdEventLogger.getInstance().sendEventById(decrypt_string.decrypt(new int[]{39128, 172, 172, 188, 135, 168, 170, 189, 190, 135, 181, 183, 182, 177, 172, 183, 170}), json, capturedDownloadId);
                    put(capturedAdId, bitmap);

                } catch (Exception e) {
                    // Errors are caught here, so the task still returns normally and nothing new
                    // is put for this ad id.
                    ErrorLogger.getInstance().error(e, decrypt_string.decrypt(new int[]{30146, 128, 171, 182, 175, 163, 178, 129, 163, 161, 170, 167, 226, 174, 173, 163, 166, 128, 171, 182, 175, 163, 178}));
                } finally {
                    // Closes the stream on success, on error and on the early-return path where is
                    // is still null.
                    DownloadNetworkUtils.closeAll(is);
                }
                return null;
            }
        }, null).then(new TaskRunner.Task<Object, Object>() {
            @Override
            public Object call(Object o) {
                // Removing before delivery ensures one callback call per registration, even though
                // get may still return null if loading failed.
                SoftReference<ImageCallback> refs = bitmapRefs.remove(capturedAdId);
                if (refs != null && refs.get() != null) {
                    refs.get().onBitmapLoaded(get(capturedAdId));
                }
                return null;
            }
        }).start();

    }

    /**
     * Example: a 600x300 image with a 150x150 target gives min(round(4), round(2)) = 2; an image
     * no larger than the target keeps 1. For 200x50 the result is min(1, 0) = 0, which
     * BitmapFactory treats like 1.
     */
    private static int sampleSize(int reqWidth, int reqHeight, BitmapFactory.Options options) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            inSampleSize = Math.min(Math.round((float) width / (float) reqWidth),
                    Math.round((float) height / (float) reqHeight));

        }
        return inSampleSize;
    }

    public static int computeSampleSize(int reqWidth, int reqHeight, BitmapFactory.Options options) {
        return sampleSize(reqWidth, reqHeight, options);
    }

    /**
     * Called with the cached Bitmap, either directly from fetchBitmap or after a load completes.
     */
    public interface ImageCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
