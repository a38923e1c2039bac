/*
 * Hosts an ad view built by AdSdkEngine from an HTML string and attaches itself to a given parent
 * once the engine reports the ad as shown. The constructor adjusts the HTML, hides the container
 * and builds the ad view at once through reload and attachAdView. Later the listener's onShow
 * reads size and position from the engine's controller and adds the container to parentView on the
 * main thread. showAd makes it visible and resumes the engine, while onMeasure and onLayout size
 * the ad view and its direct children against this container.
 */
package com.zk.adengine.lk_sdkwrapper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.common.decrypt_string;
import com.zk.adengine.lk_interfaces.AdEventListener;

import java.util.Map;

public class AdContainerView2 extends FrameLayout {

    public AdSdkEngine loader;
    public View adView = null;
    public String html = null;
    public Context context = null;

    private View parentView;

    /**
     * The container starts GONE, so nothing is drawn until showAd. Any exception here, including
     * one from a null html, is printed and leaves the container without an ad view.
     */
    public AdContainerView2(Context context, View parentView, String html){
        super(context);
        this.context = context;
        try {
            // One of two decoded suffixes is appended, chosen by whether html already ends with a
            // decoded marker.
            if (!html.endsWith(decrypt_string.decrypt(new int[]{52673, 238}))) {
                this.html = html + decrypt_string.decrypt(new int[]{49315, 140, 197, 207, 204, 194, 215, 202, 205, 196, 140});

            } else {
                this.html = html + decrypt_string.decrypt(new int[]{8230, 64, 74, 73, 71, 82, 79, 72, 65, 9});

            }
            this.parentView = parentView;
            this.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            this.setVisibility(View.GONE);
            reload();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public void reload() {

        attachAdView();
    }

    /**
     * Synchronized together with resumeAd, so the engine is never created and resumed at the same
     * time from two threads. The engine is made once and reused, and each call asks it for a fresh
     * view that reports to the shared listener.
     */
    public synchronized void attachAdView() {

        try {
            if (loader == null){
                loader = new AdSdkEngine(context, 1, 0, 0);
            }
            adView = loader.createView(html, listener);

            if (adView == null){
                return;
            }

            // A view that already has a parent is not added again, because ViewGroup.addView
            // throws for a child still attached elsewhere.
            if (adView.getParent() == null){
                this.addView(adView);
                this.invalidate();
            }
        } catch (Throwable e) {

            e.printStackTrace();
        }
    }

    /**
     * Does nothing until attachAdView has created the engine.
     */
    public synchronized void resumeAd() {
        if (loader == null){
            return;
        }

        loader.resume();
    }

    /**
     * The container may still be detached here until onShow has added it to parentView.
     */
    public void showAd(){
        this.setVisibility(View.VISIBLE);
        resumeAd();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The ad view is pinned to the container's top-left corner at its own measured size,
        // whatever bounds the parent passed in.
        super.onLayout(changed, l, t, r, b);
        if (adView != null) {
            adView.layout(0, 0, adView.getMeasuredWidth(),
                    adView.getMeasuredHeight());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        try{
            if (adView != null) {
                // The ad view and each of its direct children are measured with the container's
                // specs. If the ad view is not a ViewGroup, the cast throws and the catch ends
                // measuring after the ad view itself.
                adView.measure(widthMeasureSpec, heightMeasureSpec);

                ViewGroup vg = (ViewGroup) adView;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View view = vg.getChildAt(i);
                    view.measure(widthMeasureSpec, heightMeasureSpec);
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only onShow acts; every other callback is left empty.
     */
    public AdEventListener listener = new AdEventListener() {
        @Override
        public void onViewUpdate(View view, Map info) {

        }

        @Override
        public void onActionStart(String code, int tag, int id, int extra, Map data) {

        }

        @Override
        public void onActionUp(String code, int tag, int id, int extra, Map data) {

        }

        @Override
        public void onActionMove(String code, int tag, int id, int extra, Map data) {

        }

        @Override
        public void onActionEnd(String code, int tag, int id, Map data) {

        }

        @Override
        public void onShow() {

            int width;
            // Width, height, x and y are read in turn from the controller under decoded keys. The
            // first failure returns, so the container is never attached with only part of these
            // values.
            try {
                width = (int) loader.getController().readNumber(decrypt_string.decrypt(new int[]{6818, 195, 198, 253, 213, 203, 198, 214, 202}));
            }catch (Exception e){
                e.printStackTrace();
                return;
            }
            int height;
            try {
                height = (int) loader.getController().readNumber(decrypt_string.decrypt(new int[]{45794, 131, 134, 189, 138, 135, 139, 133, 138, 150}));
            }catch (Exception e){
                e.printStackTrace();
                return;
            }
            int x;
            try {
                x = (int) loader.getController().readNumber(decrypt_string.decrypt(new int[]{40862, 255, 250, 193, 230}));
            }catch (Exception e){
                e.printStackTrace();
                return;
            }
            int y;
            try {
                y = (int) loader.getController().readNumber(decrypt_string.decrypt(new int[]{48084, 181, 176, 139, 173}));
            }catch (Exception e){
                e.printStackTrace();
                return;
            }

            // The attach is posted to the main looper, as Android view hierarchy changes must run
            // on the UI thread.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try{
                        // The parent check keeps repeated onShow calls from adding the container
                        // twice. Width and height become its layout size, and x, y shift it by
                        // translation; for example, x=40, y=120 draws it 40 px right and 120 px
                        // down from where layout places it.
                        if (getParent() == null){
                            FrameLayout.LayoutParams layoutParams = new LayoutParams(width,height);
                            ((ViewGroup) parentView).addView(AdContainerView2.this, layoutParams);
                            setTranslationX(x);
                            setTranslationY(y);
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });

        }

        @Override
        public void onClick(String url, int x, String id) {

        }

        @Override
        public void onError(String error) {

        }

        @Override
        public void onReady() {

        }

        @Override
        public void onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                            float velocityY) {

        }

        @Override
        public void onTouchDown(MotionEvent event, int rawX, int rawY) {

        }

        @Override
        public void onTouchMove(MotionEvent event, int rawX, int rawY) {

        }

    };
}
