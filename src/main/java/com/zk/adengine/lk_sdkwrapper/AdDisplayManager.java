/*
 * Shows an ad over an Activity by running a circular reveal on a view and, when the reveal ends,
 * making an AdContainerView2 visible. show builds the container from config.html against the
 * window's decor view. It then either waits for an AdContainerView's animation-end callback or
 * moves the wrapper onto the decor view, before starting the reveal. startReveal passes config.key
 * and config.scale to animateReveal, which parses the reveal geometry from the key. The runnable
 * handed along shows the container and, for TYPE_STATIC, releases the wrapper.
 */
package com.zk.adengine.lk_sdkwrapper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.common.decrypt_string;

public class AdDisplayManager {

    public static AdDisplayManager instance = null;

    public static int TYPE_STATIC = 0, TYPE_ANIMATED = 1;

    public static AdDisplayManager getInstance(){
        if (instance == null){
            instance = new AdDisplayManager();
        }

        return instance;
    }

    /**
     * Settings for one ad display; show and startReveal read only html, displayType, key and
     * scale.
     */
    public static class AdConfig {

        public String key;
        public int delay;
        public int displayType;
        public String html;
        public float scale = 1;
        public boolean visibleOnStart = false;
        public boolean cancelable = false;
        public boolean dismissOnTouch = false;
        public boolean hasAnimation = false;
        public int type;
        public String id;
        public String path;
        public float density;
        public int showSpeed;
        public boolean allowSkip;
        public boolean tempSkip;
        public boolean autoSkip;
        public boolean delayRelease;
    }

    /**
     * Below Lollipop the method returns at once, so neither the animation nor runnable runs. By
     * default the reveal runs from radius 2500 to 0 at the view's origin over 1000 ms, shrinking
     * the visible circle to nothing.
     */
    private void animateReveal(final View view, final String json, final float scale, final Runnable runnable) {

        try{

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return;
            }

            int x = 0;
            int y = 0;
            int start = 2500;
            int end = 0;
            int duration = 1000;


            // json must split into exactly five integers: x, y, start radius, end radius and
            // duration in ms. The first four are multiplied by scale and rounded half up, e.g. 101
            // at scale 1.5 gives 151.5 + 0.5 = 152; duration is not scaled. Any other field count
            // keeps all defaults, while a bad number keeps the fields parsed before it.
            if (!TextUtils.isEmpty(json)) {

                try {
                    String[] values = json.split(decrypt_string.decrypt(new int[]{27867, 247}));
                    if (values != null && values.length == 5) {
                        x = (int) (Integer.parseInt(values[0]) * (scale) + 0.5f);
                        y = (int) (Integer.parseInt(values[1]) * (scale) + 0.5f);
                        start = (int) (Integer.parseInt(values[2]) * (scale) + 0.5f);
                        end = (int) (Integer.parseInt(values[3]) * (scale) + 0.5f);
                        duration = Integer.parseInt(values[4]);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
            Animator anim = ViewAnimationUtils.createCircularReveal(view, x, y, start, end);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.setDuration(duration);
            anim.setStartDelay(0);
            // The view must be visible for the reveal to draw.
            view.setVisibility(View.VISIBLE);

            anim.start();
            // On end the view is set INVISIBLE before runnable runs, so the revealed view is
            // hidden before the ad container is shown.
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    try{

                        view.setVisibility(View.INVISIBLE);
                        if (runnable != null){
                            runnable.run();
                        }
                    }catch (Throwable e){
                        e.printStackTrace();
                    }
                }
            });

        }catch (Throwable e){
            e.printStackTrace();
        }

    }

    public void startReveal(final View view, final AdDisplayManager.AdConfig config, Runnable runnable){
        try{
            animateReveal(view, config.key, config.scale, runnable);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * The decor view is both the container's parent and, on the static path, the wrapper's new
     * parent.
     */
    public void show(final AdWrapperView wrapper, final Context context, Activity activity, final AdDisplayManager.AdConfig config){
        try{
            final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();

            final AdContainerView2 container = new AdContainerView2(context, root, config.html);

            // Runs when the reveal ends. For TYPE_STATIC it also releases the wrapper that was
            // just animated.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {

                    if (container != null) {
                        container.showAd();
                    }

                    if (config.displayType == AdDisplayManager.TYPE_STATIC) {
                        if (wrapper != null) {
                            wrapper.release();
                        }
                    }
                }
            };

            // TYPE_ANIMATED starts the reveal of the AdContainerView once its animation-end
            // runnable fires. Any other displayType takes the wrapper path, and with a null
            // wrapper nothing is revealed, so the container is never shown.
            if (config.displayType == AdDisplayManager.TYPE_ANIMATED) {
                final AdContainerView animated = new AdContainerView(context, root, config.html);
                animated.setAnimEndRunable(new Runnable() {
                    @Override
                    public void run() {
                        startReveal(animated, config, runnable);
                    }
                });
                animated.destroyAd();
            } else {
                if (wrapper != null) {

                    // The wrapper is detached from its current parent first, since addView throws
                    // for a view that still has one.
                    ViewGroup parent = (ViewGroup) wrapper.getParent();
                    if (parent != null){
                        parent.removeView(wrapper);
                    }
                    root.addView(wrapper);
                    startReveal(wrapper, config, runnable);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
