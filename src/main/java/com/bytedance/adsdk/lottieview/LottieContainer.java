/*
 * Builds a widget around a LottieAnimationView. setAttribute stores parsed attribute values in
 * fields, and render later pushes them into the view. The animation comes either from a bundled
 * asset name picked by resolveAnimationAsset or from the source string used as a URL. Images the
 * animation references come through a delegate. The delegate builds a cache key from the widget's
 * data object and returns any bitmap already in bitmapCache; otherwise it starts a load whose
 * scaled result is cached and handed to the view on the UI thread.
 */
package com.bytedance.adsdk.lottieview;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.adsdk.lottie.ImageAssetDelegate;
import com.bytedance.adsdk.lottie.LottieAnimationView;
import com.bytedance.adsdk.lottie.LottieImageInfo;
import com.bytedance.adsdk.ugeno.ImageLoaderFactory;
import com.bytedance.adsdk.ugeno.ImageLoaderHolder;
import com.bytedance.adsdk.ugeno.expr.ImagePathResolver;
import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.adsdk.ugeno.util.DimensionParser;
import com.bytedance.adsdk.ugeno.util.ValueParser;
import com.common.decrypt_string;

import java.util.HashMap;

public class LottieContainer extends BaseWidget {

    /**
     * Public scale type read by render; it starts as FIT_CENTER and is replaced only when its
     * attribute is parsed.
     */
    public ImageView.ScaleType scaleType2 = ImageView.ScaleType.FIT_CENTER;

    /**
     * Playback speed; render resets zero or negative values to 1.0 before using it, so a parsed
     * speed of -2 plays at 1.0.
     */
    private float speed = 1.0f;

    private boolean loop;
    private boolean cacheComposition;

    private String animationSource;
    /**
     * Image directory given to the view only when the animation is loaded as a bundled asset; its
     * attribute overwrites it.
     */
    private String imageFolder = decrypt_string.decrypt(new int[]{42864, 25, 29, 17, 23, 21, 3});

    private boolean hasAutoPlay;

    /**
     * Initial progress applied at the start of render, parsed with a default of 0.
     */
    private float progress;
    /**
     * Scaled bitmaps keyed by resolved image path, shared by fetchBitmap and the load callback so
     * repeated requests for one key skip the loader.
     */
    private HashMap<String, Bitmap> bitmapCache = new HashMap<>();

    public LottieContainer(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        return createLottieView();
    }

    /**
     * Creates the view and binds it back to this widget; createView delegates here.
     */
    public LottieAnimationView createLottieView() {
        LottieAnimationView lottieAnimationView = new LottieAnimationView(context);
        lottieAnimationView.bindWidget(this);
        return lottieAnimationView;
    }

    @Override
    public void render() {
        // Base rendering runs before the Lottie-specific setup below.
        super.render();

        ((LottieAnimationView) view).setProgress(progress);

        if (speed <= 0) {
            speed = 1.0f;
        }
        ((LottieAnimationView) view).setSpeed(speed);
        // A source starting with the decrypted prefix is treated as a bundled asset: its file name
        // comes from resolveAnimationAsset and imageFolder is set as its image directory. Any
        // other source is passed to the view as a URL.
        if (animationSource.startsWith(decrypt_string.decrypt(new int[]{8727, 123, 120, 116, 118, 123}))) {
            String fileName = resolveAnimationAsset(animationSource);
            ((LottieAnimationView) view).setAnimation(fileName);
            ((LottieAnimationView) view).setImageAssetsFolder(imageFolder);
        } else {
            ((LottieAnimationView) view).setAnimationFromUrl(animationSource);
        }

        ((LottieAnimationView) view).setImageAssetDelegate(new ImageAssetDelegate() {
            @Override
            public Bitmap fetchBitmap(final LottieImageInfo lottieImageInfo) {
                if (lottieImageInfo == null) {
                    return null;
                }
                String imageDir = lottieImageInfo.getDirName();
                String imageName = lottieImageInfo.getFileName();

                // The key is built from whichever of directory and file name is non-empty, each
                // resolved against dataObject. When both are present, the resolved directory is
                // prefixed to the resolved name. When both are empty the key stays null and the
                // method returns null.
                String key = null;
                if (!TextUtils.isEmpty(imageDir) && TextUtils.isEmpty(imageName)) {
                    key = ImagePathResolver.resolve(imageDir, dataObject);
                } else if (!TextUtils.isEmpty(imageName) && TextUtils.isEmpty(imageDir)) {
                    key = ImagePathResolver.resolve(imageName, dataObject);
                } else if (!TextUtils.isEmpty(imageName) && !TextUtils.isEmpty(imageDir)) {
                    key = ImagePathResolver.resolve(imageDir, dataObject) + ImagePathResolver.resolve(imageName, dataObject);
                }

                if (TextUtils.isEmpty(key)) {
                    return null;
                }
                // A cached bitmap is returned at once without touching the loader.
                Bitmap bitmap = bitmapCache.get(key);
                if (bitmap != null) {
                    return bitmap;
                }
                final String keyFinal = key;
                // On a miss the image is requested asynchronously, and the method returns whatever
                // the cache holds right after the request. A bitmap that arrives later reaches the
                // view through updateBitmap.
                ImageLoaderFactory.getInstance().getImageLoader().loadImage(dataSource, key, new ImageLoaderHolder.LoadCallback() {
                    @Override
                    public void onBitmapLoaded(final Bitmap bitmap) {
                        if (bitmap != null) {
                            // The bitmap is scaled, without filtering, to the width and height
                            // declared in the image info so it fits the slot the animation
                            // expects. It is cached under the key captured before the load.
                            final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, lottieImageInfo.getWidth(), lottieImageInfo.getHeight(), false);
                            bitmapCache.put(keyFinal, scaledBitmap);
                            // updateBitmap touches the view, so the call is posted to the UI
                            // thread.
                            DimensionParser.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ((LottieAnimationView) view).updateBitmap(lottieImageInfo.getId(), scaledBitmap);
                                }
                            });
                        }
                    }
                });
                return bitmapCache.get(key);
            }
        });

        ((LottieAnimationView) view).setScaleType(scaleType2);
        ((LottieAnimationView) view).setLoop(loop);
        // Playback starts on render only when the parsed autoplay flag is set.
        if (hasAutoPlay) {
            playAnimation();
        }
    }

    /**
     * Starts playback on the view; it can also be called from outside render.
     */
    public void playAnimation() {
        ((LottieAnimationView) view).playAnimation();
    }

    @Override
    public void setAttribute(String key, String attribute) {
        // Empty keys are dropped before reaching the base class. Every other key goes to super
        // first and is then matched against the decrypted names, each match storing one parsed
        // value in one field. Unmatched keys change nothing here.
        if (TextUtils.isEmpty(key)) return;
        super.setAttribute(key, attribute);
        if (key.equals(decrypt_string.decrypt(new int[]{52652, 223, 207, 205, 192, 201, 248, 213, 220, 201}))) {
            scaleType2 = parseScaleType(attribute);
        } else if (key.equals(decrypt_string.decrypt(new int[]{209, 161, 163, 190, 182, 163, 180, 162, 162}))) {
            progress = ValueParser.parseFloat(attribute, 0.0f);
        } else if (key.equals(decrypt_string.decrypt(new int[]{41182, 183, 179, 191, 185, 187, 142, 191, 170, 182}))) {
            imageFolder = attribute;
        } else if (key.equals(decrypt_string.decrypt(new int[]{3219, 242, 230, 231, 252, 193, 246, 229, 246, 225, 224, 246}))) {
            hasAutoPlay = ValueParser.parseBoolean(attribute, false);
        } else if (key.equals(decrypt_string.decrypt(new int[]{12982, 197, 196, 213}))) {
            animationSource = attribute;
        } else if (key.equals(decrypt_string.decrypt(new int[]{41220, 104, 107, 107, 116}))) {
            loop = ValueParser.parseBoolean(attribute, false);
        } else if (key.equals(decrypt_string.decrypt(new int[]{45484, 223, 220, 201, 201, 200}))) {
            speed = ValueParser.parseFloat(attribute, 1.0f);
        } else if (key.equals(decrypt_string.decrypt(new int[]{47382, 119, 99, 98, 121, 70, 122, 119, 111}))) {
            cacheComposition = ValueParser.parseBoolean(attribute, false);
        }
    }

    // Maps an asset source to one of the bundled animation files, with a fallback for anything else.
    private String resolveAnimationAsset(String path) {
        // An empty path, or one lacking the required substring, gets the fallback name. Otherwise,
        // the first of two substrings found in the path picks one of two bundled file names. A
        // path containing neither also gets the fallback.
        boolean empty = TextUtils.isEmpty(path);
        String fallback = decrypt_string.decrypt(new int[]{50787});
        if (empty) {
            return fallback;
        }
        if (!path.contains(decrypt_string.decrypt(new int[]{36931, 47, 44, 32, 34, 47}))) {
            return fallback;
        }
        if (path.contains(decrypt_string.decrypt(new int[]{2011, 168, 179, 186, 176, 190, 132, 171, 179, 180, 181, 190}))) {
            return decrypt_string.decrypt(new int[]{49579, 199, 196, 223, 223, 194, 206, 244, 193, 216, 196, 197, 132, 216, 195, 202, 192, 206, 244, 219, 195, 196, 197, 206, 133, 193, 216, 196, 197});
        }
        if (path.contains(decrypt_string.decrypt(new int[]{61474, 81, 85, 75, 82, 71, 125, 80, 75, 69, 74, 86}))) {
            return decrypt_string.decrypt(new int[]{40225, 77, 78, 85, 85, 72, 68, 126, 75, 82, 78, 79, 14, 82, 86, 72, 81, 68, 126, 83, 72, 70, 73, 85, 15, 75, 82, 78, 79});
        }
        return fallback;
    }


    /**
     * Maps a string to ImageView.ScaleType by exact match; an unrecognised value yields FIT_XY,
     * not the field's starting FIT_CENTER.
     */
    private ImageView.ScaleType parseScaleType(String value) {
        if (value.equals(decrypt_string.decrypt(new int[]{5874, 145, 151, 156, 134, 151, 128}))) {
            return ImageView.ScaleType.CENTER;
        } else if (value.equals(decrypt_string.decrypt(new int[]{26093, 139, 132, 153, 168, 131, 137}))) {
            return ImageView.ScaleType.FIT_END;
        } else if (value.equals(decrypt_string.decrypt(new int[]{47893, 115, 124, 97, 70, 97, 116, 103, 97}))) {
            return ImageView.ScaleType.FIT_START;
        } else if (value.equals(decrypt_string.decrypt(new int[]{40451, 96, 102, 109, 119, 102, 113, 74, 109, 112, 106, 103, 102}))) {
            return ImageView.ScaleType.CENTER_INSIDE;
        } else if (value.equals(decrypt_string.decrypt(new int[]{23049, 111, 96, 125, 81, 80}))) {
            return ImageView.ScaleType.FIT_XY;
        } else if (value.equals(decrypt_string.decrypt(new int[]{21870, 8, 7, 26, 45, 11, 0, 26, 11, 28}))) {
            return ImageView.ScaleType.FIT_CENTER;
        } else if (value.equals(decrypt_string.decrypt(new int[]{54876, 63, 57, 50, 40, 57, 46, 31, 46, 51, 44}))) {
            return ImageView.ScaleType.CENTER_CROP;
        } else {
            return ImageView.ScaleType.FIT_XY;
        }
    }

}
