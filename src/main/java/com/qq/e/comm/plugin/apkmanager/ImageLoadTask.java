/*
 * Loads a Bitmap from a URL as a Callable, using a file cache in the app data directory named by a
 * hash of the URL. On a cache miss it downloads with 5 s timeouts, follows redirects and writes
 * the body to the cache file only on HTTP 200. It then decodes whatever file exists and scales the
 * result when width and height are both positive. It returns null for an empty URL, when there is
 * no data directory, or when the file cannot be decoded.
 */
package com.qq.e.comm.plugin.apkmanager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.request2.QuicHeaders;
import com.qq.e.comm.plugin.request2.UrlRewriter;
import com.qq.ads.comm.plugin.util.FileHashUtil;
import com.qq.ads.comm.plugin.util.FileUtil;
import com.qq.ads.comm.plugin.util.HttpStatusUtil;
import com.qq.ads.comm.plugin.util.Logger2;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

public class ImageLoadTask implements Callable<Bitmap> {
    /**
     * Every constructor overwrites this initial value.
     */
    private String url = decrypt_string.decrypt(new int[]{8789});
    private int width;
    private int height;

    public ImageLoadTask(String url) {
        // A width and height of 0 disable scaling, so the decoded bitmap is returned at its own
        // size.
        this(url, 0, 0);
    }

    public ImageLoadTask(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    // 指定了宽高时按宽高缩放
    private Bitmap scaleBitmap(Bitmap source) {
        // Scaling needs both dimensions above 0; a null source is passed through unchanged.
        if (source != null && width > 0 && height > 0) {
            return Bitmap.createScaledBitmap(source, width, height, true);
        } else {
            return source;
        }
    }

    private HttpURLConnection openConnection4() throws IOException {
        // Replaces the url field with the resolved URL, so later log lines show the rewritten
        // form. The cache file name was already computed from the unresolved URL.
        url = UrlRewriter.resolveUrl(url, 3);
        URL uRL = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) uRL.openConnection();
        conn.setRequestProperty(QuicHeaders.getUserAgentHeaderName(),
                QuicHeaders.getUserAgent());
        conn.setConnectTimeout(5 * 1000);
        conn.setReadTimeout(5 * 1000);
        return conn;
    }

    private Bitmap loadFromCacheOrNetwork() {
        File dir = FileUtil.getAppDataDir();
        if (null != dir) {
            dir.mkdirs();
            // Named from the URL as passed to the constructor, since the rewrite happens later
            // inside openConnection4.
            File cache = new File(dir, FileHashUtil.hashString(url));
            // An existing file is reused as-is, with no network check.
            if (!cache.exists()) {
                HttpURLConnection conn = null;
                try {
                    conn = openConnection4();
                    conn = HttpStatusUtil.followRedirects(conn);
                    int status = conn.getResponseCode();
                    // Any status other than 200 writes nothing, so decodeFile then finds no file
                    // and returns null.
                    if (200 == status) {
                        Logger2.logArgs(new StringBuilder().append(decrypt_string.decrypt(new int[]{64865, 40, 2, 14, 15, 65, 20, 19, 13, 65, 19, 4, 18, 17, 65, 2, 14, 5, 4}))
                                .append(status).toString());
                        // copyStream swallows read errors and returns false; a partly written
                        // cache file is then removed.
                        if (!FileUtil.copyStream(conn.getInputStream(), cache)) {
                            cache.delete();
                        }
                    }
                } catch (Throwable e) {
                    // Any failure is only printed, and the code falls through to decoding whatever
                    // is on disk.
                    e.printStackTrace();
                } finally {
                    if (null != conn) {
                        conn.disconnect();
                    }
                }
            }
            // Runs on both hit and miss. A missing or broken file yields null, which is then
            // logged with the file hash.
            Bitmap bm = BitmapFactory.decodeFile(cache.getAbsolutePath());
            if (null == bm) {
                Logger2.log(decrypt_string.decrypt(new int[]{9710, 170, 139, 141, 129, 138, 139, 167, 141, 129, 128, 167, 131, 143, 137, 139, 168, 143, 135, 130, 231, 155, 156, 130, 212}) + url + decrypt_string.decrypt(new int[]{62166, 223, 176, 191, 186, 179, 187, 178, 227, 236}) + FileHashUtil.hashFile(cache));
            }
            // scaleBitmap passes a null bitmap through, so a failed decode returns null.
            return scaleBitmap(bm);
        }
        return null;
    }

    @Override
    public Bitmap call() throws Exception {
        Bitmap bitmap = null;
        // TextUtils.isEmpty covers both null and an empty string, so neither touches the disk or
        // the network.
        if (!TextUtils.isEmpty(url)) {
            bitmap = loadFromCacheOrNetwork();
        }
        return bitmap;
    }

}
