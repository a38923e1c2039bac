// Stand-in for the Pangle Lottie library's animation view: holds the animation source and playback settings.
package com.bytedance.adsdk.lottie;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.adsdk.lottieview.LottieContainer;

import java.util.HashMap;
import java.util.Map;

public class LottieAnimationView extends ImageView {
    private LottieContainer widget;
    private uy textDelegate;
    private f lottieClicklistener;
    private u lottieAnimListener;
    private ImageAssetDelegate imageAssetDelegate;
    private final Map<Object, Bitmap> bitmaps = new HashMap<>();
    private String animation;
    private String animationUrl;
    private String imageAssetsFolder;
    private float progress;
    private float speed = 1f;
    private boolean loop;
    private boolean playing;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public void bindWidget(LottieContainer widget) {
        this.widget = widget;
    }

    public void setTextDelegate(uy textDelegate) {
        this.textDelegate = textDelegate;
    }

    public void setLottieClicklistener(f listener) {
        this.lottieClicklistener = listener;
    }

    public void setLottieAnimListener(u listener) {
        this.lottieAnimListener = listener;
    }

    public void setImageAssetDelegate(ImageAssetDelegate delegate) {
        this.imageAssetDelegate = delegate;
    }

    public void setAnimation(String assetName) {
        this.animation = assetName;
        this.animationUrl = null;
    }

    public void setAnimationFromUrl(String url) {
        this.animationUrl = url;
        this.animation = null;
    }

    public void setImageAssetsFolder(String folder) {
        this.imageAssetsFolder = folder;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void playAnimation() {
        playing = true;
    }

    /** Resumes playback. */
    public void u() {
        playing = true;
    }

    public boolean isAnimating() {
        return playing;
    }

    public void updateBitmap(Object id, Bitmap bitmap) {
        bitmaps.put(id, bitmap);
    }

    public static class f {
        public void u(String name) {
        }
    }

    public static class u {
        public void f(Map<String, Object> event) {
        }

        public void u(Map<String, Object> event) {
        }
    }
}
