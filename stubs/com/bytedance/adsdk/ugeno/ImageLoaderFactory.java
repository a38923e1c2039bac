// Stand-in for the Pangle UGeno SDK's service holder: image loader, expression registry, pager factory.
package com.bytedance.adsdk.ugeno;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bytedance.adsdk.ugeno.expr.UgenoRegistry;
import com.bytedance.adsdk.ugeno.tree.DataSource;
import com.bytedance.adsdk.ugeno.tree.event.PagerFactory;
import com.bytedance.adsdk.ugeno.util.DimensionParser;

import java.io.InputStream;
import java.net.URL;

public class ImageLoaderFactory {
    private static final ImageLoaderFactory INSTANCE = new ImageLoaderFactory();

    private final UgenoRegistry registry = new UgenoRegistry();

    private final ImageLoaderHolder imageLoader = new ImageLoaderHolder() {
        @Override
        public void loadImage(DataSource source, String url, LoadCallback callback) {
            fetch(url, callback::onBitmapLoaded);
        }

        @Override
        public void loadBitmap(DataSource source, String url, BitmapCallback callback) {
            fetch(url, callback::onBitmapLoaded);
        }

        @Override
        public void loadImage(DataSource source, String url, final ImageView target, int width, int height) {
            fetch(url, bitmap -> {
                if (bitmap != null) {
                    DimensionParser.runOnUiThread(() -> target.setImageBitmap(bitmap));
                }
            });
        }
    };

    public static ImageLoaderFactory getInstance() {
        return INSTANCE;
    }

    public UgenoRegistry getRegistry() {
        return registry;
    }

    public ImageLoaderHolder getImageLoader() {
        return imageLoader;
    }

    /** No sensor pager is installed. */
    public PagerFactory getPagerFactory() {
        return null;
    }

    private static void fetch(final String url, final ImageLoaderHolder.LoadCallback callback) {
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // the callback gets null
            }
            callback.onBitmapLoaded(bitmap);
        }).start();
    }
}
