/*
 * Watches touches on an ad web view and turns the first completed gesture into a single click
 * request. Each event first goes to the reporter that the action manager holds for the view, and a
 * down event records the raw start point. An up or cancel ends the gesture: the callback's cancel
 * hook runs, the web view's flag is set, and, only once per instance, a click request of type 4 is
 * built and given to the callback. Every event is finally passed on to the web view's own touch
 * handling.
 */
package com.qq.e.comm.plugin.fs.card;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.chain.ClickRequest;
import com.qq.e.comm.plugin.config.ActionManager;
import com.qq.e.comm.plugin.touch.ReportManager;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.webview.AdWebView;

public class TouchReporter implements View.OnTouchListener {
    private final AdInfo3 adData;
    private final AdWebView adView;
    private TouchCallback callback;
    private float downX;
    private float downY;
    /**
     * Set after the first completed gesture, so later gestures never raise another click.
     */
    private boolean reported;
    /**
     * Stays 0 when the constructor gets no usable web view.
     */
    private int touchSlop;

    public TouchReporter(AdInfo3 adInfo3, AdWebView adWebView) {
        this.adData = adInfo3;
        this.adView = adWebView;
        AdWebView adWebView2 = this.adView;
        // Binding and the slop lookup only happen when a web view with an inner view exists;
        // without one, onTouch declines every event.
        if (adWebView2 != null && adWebView2.getView() != null) {
            ActionManager.getInstance().bind(this.adView.getView(), adInfo3);
            this.touchSlop = ViewConfiguration.get(this.adView.getView().getContext()).getScaledTouchSlop();
        }
    }

    /**
     * Runs on both up and cancel, so a cancelled gesture can still produce the click just like a
     * lifted finger.
     */
    private void handleTouchEnd(MotionEvent motionEvent) {
        TouchCallback touchCallback = this.callback;
        if (touchCallback != null) {
            touchCallback.onTouchCancel();
        }
        if (!(Math.abs(motionEvent.getRawX() - this.downX) > this.touchSlop)) {
            Math.abs(motionEvent.getRawY() - this.downY);
        }
        // The flag is set true at the end of every gesture, whatever distance was moved.
        this.adView.setFlag(true);
        ReportManager reporter = ActionManager.getInstance().getReporter(this.adView.getView());
        if (reporter != null) {
            // The reporter's count is set to 4, the same value given below as the click type.
            reporter.setCount(4);
        }
        if (!this.reported) {
            Logger2.logMessage(decrypt_string.decrypt(new int[]{50113, 141, 160, 175, 165, 168, 175, 166, 145, 160, 166, 164, 149, 174, 180, 162, 169, 137, 160, 175, 165, 173, 164, 179}), decrypt_string.decrypt(new int[]{14571, 167, 138, 133, 143, 130, 133, 140, 187, 138, 140, 142, 189, 130, 142, 156, 203, 158, 152, 142, 153, 203, 136, 135, 130, 136, 128}));
            this.reported = true;
            // With no callback set, the gesture is still marked reported, so a callback set later
            // never receives this click.
            if (this.callback != null) {
                String resolveSource = ActionManager.getInstance().resolveSource(this.adView.getView());
                ClickRequest clickRequest = new ClickRequest(this.adData);
                clickRequest.clickType = 4;
                clickRequest.source = resolveSource;
                this.callback.onTouchEnd(clickRequest);
            }
        }
    }

    public void setCallback(TouchCallback touchCallback) {
        this.callback = touchCallback;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        AdWebView adWebView = this.adView;
        // Returning false without forwarding anything declines the event.
        if (adWebView == null || adWebView.getView() == null) {
            return false;
        }
        ReportManager reporter = ActionManager.getInstance().getReporter(this.adView.getView());
        if (reporter != null) {
            // Every action, moves included, reaches the reporter before any local handling.
            reporter.reportTouch(motionEvent, true);
        }
        int action = motionEvent.getAction();
        // Move events only reach the reporter.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handleTouchEnd(motionEvent);
            }
        } else {
            this.downX = motionEvent.getRawX();
            this.downY = motionEvent.getRawY();
        }
        // The result comes from the web view's own onTouchEvent, so the page still receives its
        // scrolls and taps.
        return this.adView.getView().onTouchEvent(motionEvent);
    }

    /**
     * onTouchCancel runs on every up or cancel; onTouchEnd runs at most once, after it, with the
     * built request.
     */
    public interface TouchCallback {
        void onTouchCancel();

        void onTouchEnd(ClickRequest clickRequest);
    }
}
