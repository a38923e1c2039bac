// Stand-in for the GDT SDK's image load job: reads a local file or fetches the url into the SDK's cache folder, decodes it and shows it.
package com.qq.e.comm.plugin.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.qq.ads.comm.plugin.util.FileUtil;
import com.qq.ads.comm.plugin.util.ThreadUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class LoadRequest implements Runnable {

    /** The download failed or its file could not be written. */
    public static final int ERROR_DOWNLOAD = 1;
    /** The bytes are not an image. */
    public static final int ERROR_DECODE = 2;

    private final String url;
    private final File localFile;
    private final ImageView imageView;
    private final ImageLoadCallback callback;
    private final boolean cacheable;
    private final Bitmap defaultBitmap;
    private final String key;
    private boolean preview;

    /**
     * The blur flag is taken but not applied here: blurred copies come from ThumbnailLoader.
     */
    public LoadRequest(String url, ImageView imageView, ImageLoadCallback callback, boolean cacheable,
                       boolean blur, Bitmap defaultBitmap, String key) {
        this.url = url;
        this.localFile = null;
        this.imageView = imageView;
        this.callback = callback;
        this.cacheable = cacheable;
        this.defaultBitmap = defaultBitmap;
        this.key = key;
    }

    public LoadRequest(File file, ImageView imageView, ImageLoadCallback callback, boolean cacheable, String key) {
        this.url = file.getAbsolutePath();
        this.localFile = file;
        this.imageView = imageView;
        this.callback = callback;
        this.cacheable = cacheable;
        this.defaultBitmap = null;
        this.key = key;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }


    @Override
    public void run() {
        File file = localFile;
        boolean fromDisk = false;
        if (file == null) {
            File dir = FileUtil.getCacheRootDir();
            dir.mkdirs();
            file = new File(dir, FileUtil.getHashedName(key != null ? key : url));
            fromDisk = cacheable && file.length() > 0;
            if (!fromDisk && !download(file)) {
                fail(ERROR_DOWNLOAD, new Exception("download failed: " + url));
                return;
            }
        }
        final Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            fail(ERROR_DECODE, new Exception("not an image: " + url));
            return;
        }
        final ImageResult result = new ImageResult.ImageResultBuilder().bitmap(bitmap).file(file)
                .fromDiskCache(fromDisk).fromLocalFile(localFile != null).build();
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
                if (callback != null) {
                    callback.onSuccess(url, imageView, result);
                }
            }
        });
    }

    private boolean download(File target) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() / 100 != 2) {
                return false;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (Exception e) {
            target.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void fail(final int code, final Exception e) {
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (imageView != null && defaultBitmap != null) {
                    imageView.setImageBitmap(defaultBitmap);
                }
                if (callback != null) {
                    callback.onError(url, code, e);
                }
            }
        });
    }
}
