/*
 * Prepares an Android WebView for showing content. createContainer wraps the view in a stack of
 * FrameLayouts. configureWebView turns on JavaScript, DOM storage, file access, multiple windows
 * and geolocation, and hides the zoom controls and scroll bars. The two methods are independent
 * and can be called in either order.
 */
package com.valnezo;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.common.decrypt_string;
import com.valnezo.sdk.utils.Logger;

public class WebViewConfigurer {


    private static String TAG = "ux";


    public static FrameLayout createContainer(Context context, View webView) {

        // Both child frames fill the wrapper; customView starts hidden and is added first, so it
        // is drawn beneath the web frame.
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        FrameLayout wrapper = new FrameLayout(context);

        FrameLayout customView = new FrameLayout(context);
        customView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        customView.setVisibility(View.GONE);

        FrameLayout webFrame = new FrameLayout(context);
        webFrame.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // addView throws if webView already has a parent, so the view must be detached before this
        // call.
        webFrame.addView(webView);

        wrapper.addView(customView, contentParams);
        wrapper.addView(webFrame);

        return wrapper;
    }

    private static void disableZoomControls(WebSettings webSettings) {
        webSettings.setDisplayZoomControls(false);
    }

    public static void configureWebView(WebView webView) {

        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // These two calls sit inside a catch of Throwable, so any error, including a
        // missing-method error on platforms that lack them, is reported and logged while the
        // settings above stay applied.
        try {
            disableZoomControls(webSettings);
            allowAutoPlay(webSettings);
        } catch (Throwable exception) {

            ErrorReporter2.getInstance().reportCrash(exception);
            Logger.e(TAG, decrypt_string.decrypt(new int[]{ 29961, 122, 108, 125, 94, 108, 107, 90, 108, 125 , 125 , 96 , 103, 110, 122, 41, 36, 41 }) + exception.toString());
        }
    }

    private static void allowAutoPlay(WebSettings webSettings) {
        // false lets media start playing without a user gesture.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
    }
}
