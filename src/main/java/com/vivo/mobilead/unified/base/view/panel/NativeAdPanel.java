/*
 * Drives a template-built ad panel: it finds named nodes in a virtual view tree, fills them from
 * an ad model and switches between a static image layout and video playback. bindViews must run
 * first to capture the nodes; bindAd then stores the ad and playback arguments and may start a
 * background blur; bindAdInfo, showAdContent and showVideo read that state. Any captured node may
 * be absent, so each method null-checks its node and skips it. The blurred image arrives
 * asynchronously through cachedBitmap, which showAdContent prefers over the cached or bundled
 * image.
 */
package com.vivo.mobilead.unified.base.view.panel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.common.decrypt_string;
import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdImageInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.view.image.NativeImage;
import com.vivo.advv.vaf.virtualview.view.text.NativeText;
import com.vivo.mobilead.cache.CacheManager;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.lottie.view.AdTextView;
import com.vivo.mobilead.unified.base.lottie.view.RatingView;
import com.vivo.mobilead.unified.base.lottie.view.VideoView;
import com.vivo.mobilead.unified.base.view.reward.RewardVideoAdView;
import com.vivo.mobilead.util.BitmapUtils;
import com.vivo.mobilead.util.DrawableUtils;
import com.vivo.mobilead.util.Logger2;
import com.vivo.mobilead.util.ScreenUtils;
import com.vivo.mobilead.util.imageloader.ImageLoader;
import com.vivo.mobilead.util.imageloader.core.callback.ImageLoadListener;

public class NativeAdPanel {
    private Context context;
    /**
     * Holds the blurred background produced by applyBlurBackground; showAdContent uses it only
     * while it is not recycled.
     */
    private Bitmap cachedBitmap;

    private ViewBase backgroundView;

    private NativeImage imageView;

    private NativeText subtitleText;

    private NativeImage iconImage;

    private NativeText descriptionText;

    /**
     * Public, unlike the other nodes; bindViews gives it a touch handler that forwards releases to
     * the reward view.
     */
    public NativeText clickButton;

    private AdTextView actionView;

    private RatingView ratingView;

    private NativeText ratingText;

    private ViewBase primaryView;

    private ViewBase extraView;

    private VideoView videoView;

    private AdModel adModel;
    private int displayType;
    private BackUrlInfo backUrlInfo;
    private String sourceTag;
    private int adPosition;
    public NativeAdPanel(Context context) {
        this.context = context;
    }

    public void setMuted(boolean isMute) {
        if (videoView != null) {
            videoView.setMute(isMute);
        }
    }

    /**
     * True only when the button's visibility equals 1, the value that showMainText and resetClick
     * set.
     */
    public boolean isMainTextVisible() {
        return clickButton != null && clickButton.getVisibility() == 1;
    }

    /**
     * Compares against 1, the value that showAdContent and showVideo give the primary node.
     */
    public boolean isPrimaryVisible() {
        return primaryView != null && primaryView.getVisibility() == 1;
    }

    public void stopVideo() {
        if (videoView != null) {
            videoView.stop();
        }
    }

    public void triggerAction() {
        if (actionView != null) {
            actionView.bindAd(adModel);
        }
    }

    /**
     * Passes the arguments stored by bindAd; before bindAd they are null and zero.
     */
    public void startVideo() {
        if (videoView != null) {
            videoView.play(adModel, sourceTag, backUrlInfo, adPosition, displayType);
        }
    }

    public void resetVideo() {
        if (videoView != null) {
            videoView.reset();
        }
    }

    public void showMainText() {
        if (clickButton != null) {
            clickButton.setVisibility(1);
        }
    }

    /**
     * Requires bindAd to have set adModel, which is read here without a null check. The image is
     * taken from the blurred cachedBitmap first, then from the cache entry for the ad image URL,
     * then from a bundled drawable.
     */
    public void showAdContent() {
        if (primaryView != null) {
            primaryView.setVisibility(1);
        }
        if (backgroundView != null) {
            backgroundView.setVisibility(1);
        }
        if (videoView != null) {
            videoView.setVisibility(2);
        }

        AdImageInfo imageInfo = adModel.getImageInfo();
        String imageUrl;
        if (imageInfo == null) {
            imageUrl = decrypt_string.decrypt(new int[]{29522});
        } else {
            imageUrl = imageInfo.getUrl();
        }
        Bitmap bitmap = null;
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            bitmap = cachedBitmap;
        } else {
            // An empty URL skips the cache lookup and goes straight to the bundled drawable.
            if (!TextUtils.isEmpty(imageUrl)) {
                bitmap = CacheManager.getInstance().getBitmap(imageUrl);
            }
            if (bitmap == null) {
                bitmap = DrawableUtils.getBitmap(context,decrypt_string.decrypt(new int[]{  6620, 170, 181, 170, 179, 131, 177, 179, 184, 169, 176, 185,131, 174, 185, 171, 189, 174, 184, 131, 172, 174, 185, 170, 181,  185, 171, 242, 182, 172, 187}));
            }
        }

        // The image is tiled with a shader when its shape matches the screen. In portrait,
        // 1080x1920 has height >= width and is tiled, while 1920x1080 is set as a plain background
        // image; landscape works the other way round.
        if (bitmap != null) {
            Paint paint = null;
            boolean isVerticalFullScreen = ScreenUtils.isPortrait(context);
            if (isVerticalFullScreen) {
                if (bitmap.getHeight() >= bitmap.getWidth()) {
                    paint = new Paint();
                    paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                }
            } else {
                if (bitmap.getHeight() <= bitmap.getWidth()) {
                    paint = new Paint();
                    paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                }
            }
            if (backgroundView != null) {
                if (paint != null) {
                    backgroundView.setShaderPaint(paint);
                } else {
                    backgroundView.setBackgroundImg(bitmap);
                }
            }
        }
    }

    /**
     * Does the opposite of showAdContent for the background and video nodes; the video restarts
     * from position 0 on each call.
     */
    public void showVideo() {
        if (primaryView != null) {
            primaryView.setVisibility(1);
        }
        if (backgroundView != null) {
            backgroundView.setVisibility(2);
        }

        if (videoView != null) {
            videoView.setVisibility(1);
            videoView.seekTo(0);
            videoView.start();
        }
    }

    /**
     * Fills the rating, subtitle and icon from the app info but keeps any text or image the
     * template already supplied. With no app info, those nodes and extraView are hidden instead.
     */
    public void bindAdInfo(Context context) {
        if (adModel == null) {
            return;
        }

        AdAppInfo appInfo = adModel.getAppInfo();
        if (appInfo != null) {
            // The score is clamped to 4..5: 3.2 becomes 4 and shows as "4.0" in ratingText, 5.7
            // becomes 5, and 4.6 stays as it is.
            float score = appInfo.getScore();
            if (score < 4) {
                score = 4;
            }
            if (score > 5) {
                score = 5;
            }
            if (ratingView != null) {
                ratingView.setRating(score);
            }

            if (ratingText != null && com.vivo.advv.TextUtils.isEmpty(ratingText.getText())) {
                ratingText.setText(String.valueOf(score));
            }

            if (subtitleText != null && com.vivo.advv.TextUtils.isEmpty(subtitleText.getText())) {
                String server = appInfo.getSubtitleText();
                if (!com.vivo.advv.TextUtils.isEmpty(server)) {
                    // The server subtitle is shown with a fixed suffix appended.
                    subtitleText.setText(server + decrypt_string.decrypt(new int[]{14504, 95762}));
                }
            }

            // Falls back to a bundled drawable only when the template gave the icon no source.
            if (iconImage != null && com.vivo.advv.TextUtils.isEmpty(iconImage.getSrc())) {
                Drawable drawable = DrawableUtils.getDrawable(context, decrypt_string.decrypt(new int[]{ 12410,  12,  19,  12,  21,  37,  23,  21,  30,  15,  22, 31,  37,  24,  19,   0,  37,15,  19,  37,  30,  21,  13,  20,  22, 21, 27, 30, 37,  29,   8,  27,   3,  84,  10,  20,  29}));
                iconImage.setImageDrawable(drawable, true);
            }
        } else {
            if (ratingView != null) {
                ratingView.setVisibility(2);
            }
            if (ratingText != null) {
                ratingText.setVisibility(2);
            }
            if (extraView != null) {
                extraView.setVisibility(2);
            }
            if (subtitleText != null) {
                subtitleText.setVisibility(2);
            }
            if (iconImage != null) {
                iconImage.setVisibility(2);
            }
        }
    }

    public void resetClick() {
        if (clickButton != null) {
            clickButton.setVisibility(1);
        }
    }

    /**
     * A null root returns before any field changes. Each lookup keeps a node only if it exists
     * with the expected type, so nodes missing from the template stay null.
     */
    public void bindViews(RewardVideoAdView rewardAdView, ViewBase root) {
        if (root == null) {
            return;
        }

        ViewBase viewBase = root.findViewBaseByName(decrypt_string.decrypt(new int[]{ 20971,142,133,143,167,138,146}));
        primaryView = viewBase;

        backgroundView = root.findViewBaseByName(decrypt_string.decrypt(new int[]{ 5755, 30, 21, 31, 56, 26, 9,   31}));

        // Both nodes start at visibility 0 until showAdContent or showVideo picks a layout.
        if (primaryView != null) {
            primaryView.setVisibility(0);
        }
        if (backgroundView != null) {
            backgroundView.setVisibility(0);
        }

        ViewBase view = root.findViewBaseByName(decrypt_string.decrypt(new int[]{ 16962, 53, 39, 32}));
        if (view instanceof VideoView) {
            videoView = (VideoView) view;
        }

        ViewBase tempView = null;
        view = root.findViewBaseByName(decrypt_string.decrypt(new int[]{ 1303, 115, 126, 100, 123, 126, 124,114, 91, 118, 110,  37}));
        // The description, image and one more child are looked up inside this container node
        // rather than the root, and the third child is hidden at once.
        if (view != null) {
            tempView = view.findViewBaseByName(decrypt_string.decrypt(new int[]{ 49920, 116, 97, 103, 84,   101,  120,  116}));
            if (tempView instanceof NativeText) {
                descriptionText = (NativeText) tempView;
            }

            tempView = view.findViewBaseByName(decrypt_string.decrypt(new int[]{ 28218, 78, 91, 93, 115, 87, 91, 93, 95}));
            if (tempView instanceof NativeImage) {
                imageView = (NativeImage) tempView;
            }

            tempView = view.findViewBaseByName(decrypt_string.decrypt(new int[]{ 32430, 199, 192, 202, 199, 205, 207, 218,  193, 220}));
            if (tempView != null) {
                tempView.setVisibility(2);
            }
        }

        view = root.findViewBaseByName(decrypt_string.decrypt(new int[]{  15494, 229, 234, 233, 245, 227, 180}));
        if (view instanceof NativeText) {
            final NativeText button = (NativeText) view;
            clickButton = button;
            final View v = button.getNativeView();
            if (v != null) {
                v.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Clickability is evaluated on every event, so a change between press and
                        // release takes effect.
                        boolean clickable = false;
                        if (button.isClickable() || button.isClick2()) {
                            clickable = true;
                        }
                        // Returning true on press claims the gesture so the release reaches this
                        // listener; returning false lets the view's own touch handling run.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            return clickable;
                        }
                        // A release on a clickable button calls onCloseClick on the reward view,
                        // if one was given.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (clickable) {
                                if (rewardAdView != null) {
                                    rewardAdView.onCloseClick();
                                }
                                return true;
                            }
                        }
                        return false;
                    }
                });
            }

            // Sets a default label only when the template text is empty.
            if (com.vivo.advv.TextUtils.isEmpty(button.getText())) {
                button.setText(decrypt_string.decrypt(new int[]{ 45634,  123697,  75695}));
            }
        }

        view = root.findViewBaseByName(decrypt_string.decrypt(new int[]{ 10410, 203, 206, 245, 200, 222, 196,   152}));
        if (view instanceof AdTextView) {
            actionView = (AdTextView) view;
        }

        view = root.findViewBaseByName(decrypt_string.decrypt(new int[]{ 50642, 160, 179, 166, 187, 188, 181,  224}));
        if (view instanceof RatingView) {
            ratingView = (RatingView) view;
        }

        view = root.findViewBaseByName(decrypt_string.decrypt(new int[]{ 17630, 172, 191, 170, 183, 176, 185,  144,  171, 179, 236}));
        if (view instanceof NativeText) {
            ratingText = (NativeText) view;
        }

        view = root.findViewBaseByName(decrypt_string.decrypt(new int[]{ 54386,  22,  29,   5,  28,  30,  29,  19,   22,  60,   7, 31, 64}));
        if (view instanceof NativeText) {
            subtitleText = (NativeText) view;
        }

        view = root.findViewBaseByName(decrypt_string.decrypt(new int[]{ 52715, 143, 132, 156, 133,135, 132, 138, 143, 162, 136, 132, 133, 217}));
        if (view instanceof NativeImage) {
            iconImage = (NativeImage) view;
        }

        extraView = root.findViewBaseByName(decrypt_string.decrypt(new int[]{16540, 238, 253, 232, 245, 242, 251, 216,  245, 234, 245, 248, 249, 238, 174}));
    }

    public void hidePrimary() {
        if (primaryView != null) {
            primaryView.setVisibility(2);
        }
    }

    public void setVideoAutoPlay(boolean isAutoPlay) {
        if (videoView != null) {
            videoView.setAutoPlay(isAutoPlay);
        }
    }

    public void setVideoLoop(boolean isLooped) {
        if (videoView != null) {
            videoView.setLoop(isLooped);
        }
    }

    public void setVideoVolume(int volume) {
        if (videoView != null) {
            videoView.setVolume(volume);
        }
    }

    /**
     * model must be non-null because it is dereferenced straight away. The stored arguments feed
     * startVideo, and prepareImage runs here, so the blur can only start after bindAd.
     */
    public void bindAd(AdModel model, String sourceTag, BackUrlInfo backUrlInfo, int position, int displayType) {
        adModel = model;
        this.adModel = model;
        this.backUrlInfo = backUrlInfo;
        this.sourceTag = sourceTag;
        model.getRequestId();
        adPosition = position;
        this.displayType = displayType;
        prepareImage();
    }

    /**
     * A null bitmap hides the image node; an empty description leaves the existing text unchanged.
     */
    public void updateContent(String description, Bitmap imageBitmap) {
        if (imageBitmap != null) {
            if (imageView != null) {
                imageView.setBitmap(imageBitmap);
            }
        } else {
            if (imageView != null) {
                imageView.setVisibility(2);
            }
        }
        if (descriptionText != null) {
            if (!TextUtils.isEmpty(description)) {
                descriptionText.setText(description);
            }
        }
    }

    public void setVideoListener(VideoPlayListener listener) {
        if (videoView != null) {
            videoView.setVideoListener(listener);
        }
    }

    /**
     * The blur path runs only when the ad has no background URL.
     */
    private void prepareImage() {
        if (TextUtils.isEmpty(adModel.getBackgroundUrl())) {
            loadImageFor(adModel);
        }
    }

    public void destroyVideo() {
        if (videoView != null) {
            videoView.destroy();
        }
    }

    /**
     * Does nothing for a null or recycled bitmap, missing app info, or background mode 0.
     * Otherwise it blurs when the image shape fits the screen: in portrait 720x1280 qualifies
     * (width <= height), in landscape the reverse, and a square image qualifies in both.
     */
    private void applyBlurBackground(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }

        if (adModel.getAppInfo() == null) {
            return;
        }

        int videoType = adModel.getAppInfo().getBackgroundMode();
        if (videoType == 0) {
            return;
        }

        boolean needBlur = false;
        boolean isVerticalFullScreen = ScreenUtils.isPortrait(context);
        if (isVerticalFullScreen) {
            needBlur = bitmap.getWidth() <= bitmap.getHeight();
        } else {
            needBlur = bitmap.getWidth() >= bitmap.getHeight();
        }
        if (needBlur) {
            // The blurred copy is kept as the background for the next showAdContent call
            BitmapUtils.blur(bitmap, 1.0f, 20, new BitmapUtils.BitmapCallback() {
                @Override
                public void onSuccess(Bitmap blurredBitmap) {
                    // Drops the result when the context is a finishing Activity; a context that is
                    // not an Activity never counts as finishing.
                    if (isActivityFinishing(context)) {
                        return;
                    }

                    // A null or recycled result leaves any earlier cachedBitmap in place.
                    if (blurredBitmap != null && !blurredBitmap.isRecycled()) {
                        cachedBitmap = blurredBitmap;
                    }
                }

                @Override
                public void onFail() {
                    // A failure is only logged; unless an earlier blur is still held,
                    // showAdContent falls back to the cached or bundled image.
                    Logger2.e(decrypt_string.decrypt(new int[]{  42709, 135, 176, 162, 180, 167, 177, 144,  187, 177, 152, 180, 187, 180, 178, 176, 167}),
                            decrypt_string.decrypt(new int[]{  1361,  55,  48,  34,  37,  19,  61,  36,  35, 113,  52,  35,  35,62,  35}));
                }
            });
        }
    }

    private boolean isActivityFinishing(Context context) {
        return context instanceof Activity && ((Activity) context).isFinishing();
    }

    /**
     * Only ad types 2, 8 and 12 get a blurred background, and nothing happens when there is no
     * image info.
     */
    private void loadImageFor(AdModel adModel) {
        final int type = adModel.getAdType();
        AdImageInfo imageInfo = adModel.getImageInfo();
        if (imageInfo == null) {
            return;
        }
        final String imageUrl = imageInfo.getUrl();
        if (type == 2 || type == 8|| type == 12) {
            // Async models wait for the loader callback. Otherwise the bitmap is read from the
            // cache immediately and may be null, which applyBlurBackground ignores.
            if (adModel.isImageAsync()) {
                ImageLoader.getInstance().load(imageUrl, new ImageLoadListener() {
                    @Override
                    public void onImageLoaded(String s, Bitmap bitmap) {
                        applyBlurBackground(bitmap);
                    }
                });
            } else {
                Bitmap cached = CacheManager.getInstance().getBitmap(imageUrl);
                applyBlurBackground(cached);
            }
        }
    }
}
