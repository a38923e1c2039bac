// Stand-in for the Pangle image loader's engine: holds the caches, the fetcher and the worker pool, taken from its config where it gives them.
package com.bytedance.sdk.component.ci.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.bytedance.sdk.component.ci.BitmapSource;
import com.bytedance.sdk.component.ci.HttpCaller;
import com.bytedance.sdk.component.ci.ImageTask;
import com.bytedance.sdk.component.ci.cache.CacheFactory;
import com.bytedance.sdk.component.ci.cache.LruCache2;
import com.bytedance.sdk.component.ci.cache.disk.DiskStreamCache;
import com.bytedance.sdk.component.ci.http.HttpFetcher;
import com.bytedance.sdk.component.ci.http.HttpResponse;
import com.bytedance.sdk.component.ci.image.decode.Decoder;
import com.bytedance.sdk.component.ci.util.CacheKeyFactory;
import com.bytedance.sdk.component.ci.util.ExecutorFactory;
import com.bytedance.sdk.component.imageloader.BytesCache;
import com.bytedance.sdk.component.imageloader.Cache;
import com.bytedance.sdk.component.imageloader.DiskCache;
import com.bytedance.sdk.component.imageloader.ImageConfig;
import com.bytedance.sdk.component.imageloader.KeyGenerator2;
import com.bytedance.sdk.component.imageloader.StreamSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

public class ImageEngine {
    private final Context context;
    private final ExecutorService executor;
    private final KeyGenerator2 keyGenerator = CacheKeyFactory.create();
    private final Map<String, List<ImageRequest>> pendingRequests = new ConcurrentHashMap<>();
    private final Map<DiskCache, MemoryCache<Bitmap>> bitmapCaches = new IdentityHashMap<>();
    private final Map<DiskCache, BytesMemoryCache> bytesCaches = new IdentityHashMap<>();
    private final Map<DiskCache, DiskStreamCache> streamCaches = new IdentityHashMap<>();
    private final List<BitmapSource> bitmapSources = new ArrayList<>();
    private final Logger logger = new Logger();
    private HttpCaller httpCaller = new HttpFetcher();

    public ImageEngine(Context context, ImageConfig config) {
        this.context = context;
        ExecutorService configured = config != null ? config.getExecutor() : null;
        this.executor = configured != null ? configured : ExecutorFactory.createExecutor();
        // The config's cache becomes the default cache of the requests.
        if (config != null && config.getDiskCache() != null) {
            CacheFactory.init(context, config.getDiskCache());
        }
        final com.bytedance.sdk.component.image.HttpCaller caller = config != null ? config.getHttpCaller() : null;
        if (caller != null) {
            this.httpCaller = request -> {
                com.bytedance.sdk.component.image.http.HttpResponse response = caller.call(new com.bytedance.sdk.component.image.HttpRequest(request.getUrl()));
                Object body = response.getBody() != null ? response.getBody() : response.getError();
                return new HttpResponse<>(response.getCode(), body, response.getMessage(), response.getHeaders());
            };
        }
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public HttpCaller getHttpCaller() {
        return httpCaller;
    }

    public void setHttpCaller(HttpCaller caller) {
        this.httpCaller = caller;
    }

    public KeyGenerator2 getKeyGenerator() {
        return keyGenerator;
    }

    public Map<String, List<ImageRequest>> getPendingRequests() {
        return pendingRequests;
    }

    public Decoder createDecoder(ImageRequest request) {
        return new Decoder(request.getConfig());
    }

    public Logger getLogger() {
        return logger;
    }

    public synchronized MemoryCache<Bitmap> getBitmapCache(DiskCache settings) {
        MemoryCache<Bitmap> cache = bitmapCaches.get(settings);
        if (cache == null) {
            cache = new MemoryCache<Bitmap>(memoryLimit(settings)) {
                @Override
                int sizeOf(Bitmap value) {
                    return value.getByteCount();
                }
            };
            bitmapCaches.put(settings, cache);
        }
        return cache;
    }

    public synchronized BytesCache getByteCache(DiskCache settings) {
        BytesMemoryCache cache = bytesCaches.get(settings);
        if (cache == null) {
            cache = new BytesMemoryCache(memoryLimit(settings));
            bytesCaches.put(settings, cache);
        }
        return cache;
    }

    public synchronized ImageTask getImageTask(DiskCache settings) {
        final StreamSource store = streamCache(settings);
        if (store == null) return null;
        return new ImageTask() {
            @Override
            public Object get(String key) {
                return store.load(key);
            }

            @Override
            public boolean put(String key, byte[] data) {
                return store.save(key, data);
            }
        };
    }

    private DiskStreamCache streamCache(DiskCache settings) {
        DiskStreamCache cache = streamCaches.get(settings);
        if (cache == null) {
            File dir = settings.getCacheDir();
            if (dir == null) {
                if (context == null) return null;
                dir = new File(context.getCacheDir(), "image");
            }
            cache = new DiskStreamCache(dir, settings.getDiskLimit() > 0 ? settings.getDiskLimit() : 20L << 20, executor);
            streamCaches.put(settings, cache);
        }
        return cache;
    }

    private static int memoryLimit(DiskCache settings) {
        int limit = settings != null ? settings.getMemoryLimit() : 0;
        return limit > 0 ? limit : 25 << 20;
    }

    public synchronized Collection<StreamSource> getStreamSources() {
        return new ArrayList<StreamSource>(streamCaches.values());
    }

    public synchronized Collection<Cache> getMemoryCaches() {
        return new ArrayList<Cache>(bitmapCaches.values());
    }

    public synchronized Collection<BytesCache> getBytesCaches() {
        return new ArrayList<BytesCache>(bytesCaches.values());
    }

    public Collection<BitmapSource> getBitmapSources() {
        return bitmapSources;
    }

    // The disk cache whose folder has the given name or path.
    public synchronized StreamSource getCache(String name) {
        for (Map.Entry<DiskCache, DiskStreamCache> e : streamCaches.entrySet()) {
            File dir = e.getKey().getCacheDir();
            if (dir != null && (dir.getName().equals(name) || dir.getPath().equals(name))) {
                return e.getValue();
            }
        }
        return null;
    }

    public static class Logger {
        public void log(String message) {
            Log.d("ImageEngine", message);
        }
    }

    public static class MemoryCache<V> implements Cache {
        private final int maxSize;
        private final LruCache2<String, V> lru;

        MemoryCache(int maxSize) {
            this.maxSize = maxSize;
            this.lru = new LruCache2<String, V>(maxSize) {
                @Override
                public int sizeOf(String key, V value) {
                    return MemoryCache.this.sizeOf(value);
                }
            };
        }

        int sizeOf(V value) {
            return 1;
        }

        public V get(String key) {
            return key == null ? null : lru.get(key);
        }

        public boolean put(String key, V value) {
            if (key == null || value == null) return false;
            lru.put(key, value);
            return true;
        }

        @Override
        public boolean remove(String key) {
            return false;
        }

        @Override
        public void trim(double fraction) {
            lru.trimToSize((int) (maxSize * fraction));
        }
    }

    static class BytesMemoryCache extends MemoryCache<byte[]> implements BytesCache {
        BytesMemoryCache(int maxSize) {
            super(maxSize);
        }

        @Override
        int sizeOf(byte[] value) {
            return value.length;
        }
    }
}
