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
    private volatile ImageEngine engine;

    private ImageService() {
    }

    /**
     * Calling this again replaces the engine after logging a warning. Requests already built keep
     * the engine they were given.
     */
    private void configure(Context context, ImageConfig imageConfig) {
        if (this.engine != null) {
            Log.w(decrypt_string.decrypt(new int[]{54951, 238, 202, 198, 192, 194, 235, 200, 198, 195, 194, 213}), decrypt_string.decrypt(new int[]{8641, 160, 173, 179, 164, 160, 165, 184, 225, 168, 175, 168, 181, 224}));
        }
        if (imageConfig == null) {
            // A null config falls back to the defaults for this context.
            imageConfig = DefaultConfigFactory.create(context);
        }
        this.engine = new ImageEngine(context, imageConfig);
    }

    /**
     * The constructor is private, so this is the only way to get an instance, and it is always
     * configured.
     */
    public static ImageLoader create(Context context, ImageConfig imageConfig) {
        ImageService imageService = new ImageService();
        imageService.configure(context, imageConfig);
        return imageService;
    }

    @Override // com.bytedance.sdk.component.imageloader.ImageLoader
    @ATSMethod(4)
    public void setStreamLimit(double d) {
        if (this.engine != null) {
            applyLimit(this.engine.getStreamSources(), d);
        }
    }

    @Override // com.bytedance.sdk.component.imageloader.ImageLoader
    @ATSMethod(1)
    public ImageOptions newRequest(String str) {
        // The builder captures the engine as it is now; with no engine the request later reports
        // error 1005 instead of loading.
        return new ImageRequest.RequestBuilder(this.engine).setUrl(str);
    }

    @Override // com.bytedance.sdk.component.imageloader.ImageLoader
    @ATSMethod(2)
    public void setLimit(double d) {
        // Trims the memory and bytes caches first, then the stream sources, all with the same
        // factor.
        setMemoryLimit(d);
        setStreamLimit(d);
    }

    @Override // com.bytedance.sdk.component.imageloader.ImageLoader
    @ATSMethod(3)
    public void setMemoryLimit(double d) {
        if (this.engine != null) {
            applyLimit(this.engine.getMemoryCaches(), d);
            applyLimit(this.engine.getBytesCaches(), d);
        }
    }

    /**
     * A null collection is skipped, and each cache interprets the factor itself.
     */
    private void applyLimit(Collection<? extends Cache> collection, double d) {
        if (collection == null) {
            return;
        }
        for (Cache cache : collection) {
            cache.trim(d);
        }
    }

    @Override // com.bytedance.sdk.component.imageloader.ImageLoader
    @ATSMethod(8)
    public boolean removeCache(String str, String str2, String str3) {
        if (this.engine == null) {
            return false;
        }
        if (TextUtils.isEmpty(str3)) {
            return false;
        }
        if (TextUtils.isEmpty(str2)) {
            if (TextUtils.isEmpty(str)) {
                return false;
            }
            str2 = DigestUtils.hashString(str);
        }
        Cache cache = this.engine.getCache(str3);
        if (cache != null) {
            return cache.remove(str2);
        }
        return false;
    }

    @Override // com.bytedance.sdk.component.imageloader.ImageLoader
    @ATSMethod(5)
    public void clearCache() {
        // Trimming to 0.0 is how every cache gets emptied.
        setStreamLimit(0.0d);
        setMemoryLimit(0.0d);
    }

    @Override // com.bytedance.sdk.component.imageloader.ImageLoader
    @ATSMethod(6)
    public InputStream openStream(String str, String str2) {
        if (this.engine == null) {
            return null;
        }
        if (TextUtils.isEmpty(str2)) {
            if (TextUtils.isEmpty(str)) {
                return null;
            }
            str2 = DigestUtils.hashString(str);
        }
        Collection<BytesCache> bytesCaches = this.engine.getBytesCaches();
        if (bytesCaches != null) {
            for (BytesCache bytesCache : bytesCaches) {
                byte[] bytes = bytesCache.get(str2);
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
            InputStream stream = streamSource.openStream(str2);
            if (stream != null) {
                return stream;
            }
        }
        return null;
    }

    @Override // com.bytedance.sdk.component.imageloader.ImageLoader
    @ATSMethod(7)
    public InputStream openCachedStream(String str, String str2, String str3) {
        if (this.engine == null) {
            return null;
        }
        if (TextUtils.isEmpty(str3)) {
            return null;
        }
        if (TextUtils.isEmpty(str2)) {
            if (TextUtils.isEmpty(str)) {
                return null;
            }
            str2 = DigestUtils.hashString(str);
        }
        StreamSource streamSource = this.engine.getCache(str3);
        if (streamSource != null) {
            return streamSource.openStream(str2);
        }
        return null;
    }
}
