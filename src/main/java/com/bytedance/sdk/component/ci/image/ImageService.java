/*
 * Implements ImageLoader on top of one ImageEngine, built by the static create factory from a
 * Context and an ImageConfig. A null config is replaced by DefaultConfigFactory's default.
 * newRequest hands out RequestBuilders bound to that engine. The limit methods trim the engine's
 * memory, bytes and stream caches by a factor, and clearCache passes 0.0. The lookup and removal
 * methods take a cache key, or derive one by hashing the URL, and then query the engine's caches.
 */
package com.bytedance.sdk.component.ci.image;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.component.imageloader.BytesCache;
import com.bytedance.sdk.component.imageloader.Cache;
import com.bytedance.sdk.component.imageloader.ImageConfig;
import com.bytedance.sdk.component.imageloader.ImageLoader;
import com.bytedance.sdk.component.imageloader.ImageOptions;
import com.bytedance.sdk.component.imageloader.StreamSource;
import com.bytedance.sdk.component.digest.DigestUtils;
import com.bytedance.sdk.openadsdk.ats.ATS;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.common.decrypt_string;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Collection;

@ATS(single = true, value = "img_service")
public class ImageService implements ImageLoader {
    /**
     * Volatile so that an engine assigned on one thread is seen by calls made on others. Most
     * methods treat null as "not configured" and return early.
     */
    private volatile ImageEngine engine;

    private ImageService() {
    }

    private void configure(Context context, ImageConfig imageConfig) {
        if (this.engine != null) {
            // A replaced engine is only warned about. The assignment below still overwrites it.
            Log.w(decrypt_string.decrypt(new int[]{54951, 238, 202, 198, 192, 194, 235, 200, 198, 195, 194, 213}), decrypt_string.decrypt(new int[]{8641, 160, 173, 179, 164, 160, 165, 184, 225, 168, 175, 168, 181, 224}));
        }
        if (imageConfig == null) {
            imageConfig = DefaultConfigFactory.create(context);
        }
        this.engine = new ImageEngine(context, imageConfig);
    }

    public static ImageLoader create(Context context, ImageConfig imageConfig) {
        ImageService imageService = new ImageService();
        imageService.configure(context, imageConfig);
        return imageService;
    }

    @Override // com.bytedance.sdk.component.imageloader.ImageLoader
    @ATSMethod(4)
    public void setStreamLimit(double factor) {
        if (this.engine != null) {
            applyLimit(this.engine.getStreamSources(), factor);
        }
    }

    @Override // com.bytedance.sdk.component.imageloader.ImageLoader
    @ATSMethod(1)
    public ImageOptions newRequest(String url) {
        return new ImageRequest.RequestBuilder(this.engine).setUrl(url);
    }

    @Override // com.bytedance.sdk.component.imageloader.ImageLoader
    @ATSMethod(2)
    public void setLimit(double factor) {
        // Applies the same factor to both groups of caches, memory and bytes first, then stream
        // sources.
        setMemoryLimit(factor);
        setStreamLimit(factor);
    }

    @Override // com.bytedance.sdk.component.imageloader.ImageLoader
    @ATSMethod(3)
    public void setMemoryLimit(double factor) {
        if (this.engine != null) {
            applyLimit(this.engine.getMemoryCaches(), factor);
            applyLimit(this.engine.getBytesCaches(), factor);
        }
    }

    /**
     * A null collection means the engine has no caches of that kind, and it is skipped. Otherwise
     * every cache in it gets trim with the same factor.
     */
    private void applyLimit(Collection<? extends Cache> caches, double factor) {
        if (caches == null) {
            return;
        }
        for (Cache cache : caches) {
            cache.trim(factor);
        }
    }

    @Override // com.bytedance.sdk.component.imageloader.ImageLoader
    @ATSMethod(8)
    public boolean removeCache(String url, String cacheKey, String cacheName) {
        if (this.engine == null) {
            return false;
        }
        if (TextUtils.isEmpty(cacheName)) {
            return false;
        }
        // Key resolution shared with the open methods: an explicit key wins, otherwise the URL's
        // DigestUtils hash is used. When both are empty, the method fails with false.
        if (TextUtils.isEmpty(cacheKey)) {
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            cacheKey = DigestUtils.hashString(url);
        }
        Cache cache = this.engine.getCache(cacheName);
        if (cache != null) {
            return cache.remove(cacheKey);
        }
        return false;
    }

    @Override // com.bytedance.sdk.component.imageloader.ImageLoader
    @ATSMethod(5)
    public void clearCache() {
        // Passes 0.0 to trim on every stream source, memory cache and bytes cache.
        setStreamLimit(0.0d);
        setMemoryLimit(0.0d);
    }

    @Override // com.bytedance.sdk.component.imageloader.ImageLoader
    @ATSMethod(6)
    public InputStream openStream(String url, String cacheKey) {
        if (this.engine == null) {
            return null;
        }
        if (TextUtils.isEmpty(cacheKey)) {
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            cacheKey = DigestUtils.hashString(url);
        }
        // Bytes caches are checked first, in iteration order, and the first non-null entry is
        // wrapped as an in-memory stream. Only when all of them miss are the stream sources tried.
        Collection<BytesCache> bytesCaches = this.engine.getBytesCaches();
        if (bytesCaches != null) {
            for (BytesCache bytesCache : bytesCaches) {
                byte[] bytes = bytesCache.get(cacheKey);
                if (bytes != null) {
                    return new ByteArrayInputStream(bytes);
                }
            }
        }
        Collection<StreamSource> streamSources = this.engine.getStreamSources();
        if (streamSources == null) {
            return null;
        }
        for (StreamSource streamSource : streamSources) {
            InputStream stream = streamSource.openStream(cacheKey);
            if (stream != null) {
                return stream;
            }
        }
        return null;
    }

    @Override // com.bytedance.sdk.component.imageloader.ImageLoader
    @ATSMethod(7)
    public InputStream openCachedStream(String url, String cacheKey, String cacheName) {
        if (this.engine == null) {
            return null;
        }
        if (TextUtils.isEmpty(cacheName)) {
            return null;
        }
        if (TextUtils.isEmpty(cacheKey)) {
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            cacheKey = DigestUtils.hashString(url);
        }
        // The named cache is used directly as a StreamSource. A missing name or a miss in that
        // cache yields null.
        StreamSource streamSource = this.engine.getCache(cacheName);
        if (streamSource != null) {
            return streamSource.openStream(cacheKey);
        }
        return null;
    }
}
