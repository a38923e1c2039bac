// Stand-in for the Pangle image loader's default engine settings.
package com.bytedance.sdk.component.ci.image;

import android.content.Context;

import com.bytedance.sdk.component.ci.cache.CacheFactory;
import com.bytedance.sdk.component.ci.util.ExecutorFactory;
import com.bytedance.sdk.component.imageloader.DiskCache;
import com.bytedance.sdk.component.imageloader.ImageConfig;

public class DefaultConfigFactory {
    public static ImageConfig create(Context context) {
        CacheFactory.init(context, null);
        DiskCache cache = CacheFactory.getInstance();
        return new ImageConfig(cache, ExecutorFactory.createExecutor());
    }
}
