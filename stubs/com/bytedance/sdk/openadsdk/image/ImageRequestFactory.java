// Stand-in for the Pangle ad SDK class ImageRequestFactory (members from its callers): builds an image request and hands it to the image loader, by default the one built with the SDK's image config.
package com.bytedance.sdk.openadsdk.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.sdk.component.imageloader.ImageListener;
import com.bytedance.sdk.component.imageloader.ImageLoader;
import com.bytedance.sdk.component.imageloader.ImageOptions;
import com.bytedance.sdk.component.imageloader.ImageTransformer;
import com.bytedance.sdk.component.imageloader.LoadRequest;

public class ImageRequestFactory {
    private static volatile ImageLoader loader;

    public ImageRequestFactory() {
    }
    public static Builder create(Object url) { return new Builder(url == null ? null : String.valueOf(url)); }

    public static class Builder {
        private final String url;
        private String key;
        private String tag;
        private boolean useTag;
        private Bitmap.Config config;
        private ImageView.ScaleType scaleType;
        private ImageTransformer transformer;
        private int width;
        private int height;
        private boolean enableReject;
        private int resultType;

        Builder(String url) { this.url = url; }
        public Builder key(Object key) { this.key = key == null ? null : String.valueOf(key); return this; }
        public Builder width(int width) { this.width = width; return this; }
        public Builder height(int height) { this.height = height; return this; }
        public Builder tag(String tag) { this.tag = tag; return this; }
        public Builder useTag(boolean useTag) { this.useTag = useTag; return this; }
        public Builder config(Bitmap.Config config) { this.config = config; return this; }
        public Builder setBitmapConfig(Bitmap.Config config) { return config(config); }
        public Builder setResultType(int resultType) { this.resultType = resultType; return this; }
        public Builder scaleType(ImageView.ScaleType scaleType) { this.scaleType = scaleType; return this; }
        public Builder transformer(ImageTransformer transformer) { this.transformer = transformer; return this; }
        public Builder enableReject(boolean enableReject) { this.enableReject = enableReject; return this; }

        private ImageOptions options() {
            ImageLoader current = loader;
            if (current == null) {
                android.content.Context context = com.bytedance.sdk.openadsdk.request.RequestQueueFactory.getContext();
                current = com.bytedance.sdk.openadsdk.request.RequestQueueFactory.createRequester(context, com.bytedance.sdk.openadsdk.request.RequestQueueFactory.buildRequestQueue());
                // Kept only once built on a context; one built before the SDK has its context is used once.
                if (context != null) loader = current;
            }
            ImageOptions options = current.newRequest(url).setKey(key).setConfig(config).setScaleType(scaleType);
            if (useTag) options = options.setTag(tag);
            if (transformer != null) options = options.setTransformer(transformer);
            if (height > 0) options = options.setMaxHeight(height);
            return options;
        }
        public LoadRequest load(ImageListener listener) {
            return options().loadWithListener(listener);
        }
        public LoadRequest into(ImageView view) {
            return options().loadInto(view);
        }
        public LoadRequest load(ImageListener listener, int timeoutMs) {
            return options().loadWithRetry(listener, timeoutMs);
        }
    }
}
