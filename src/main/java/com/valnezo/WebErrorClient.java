/*
 * Forwards WebView load failures and renderer loss to a WebViewController.ErrorListener. Each
 * error callback builds a text message from a fixed prefix, a tag for that callback and the error
 * or HTTP status code, sends it to onError, then lets WebViewClient run its default handling.
 * Exceptions raised while building or delivering a message are reported to ErrorReporter2 and
 * logged, so they never reach the WebView. Renderer loss goes to onProcessGone instead and is
 * always reported as handled.
 */
package com.valnezo;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.common.decrypt_string;
import com.valnezo.mediationsdk.logger.IronLog;
import com.valnezo.sdk.utils.Logger;

public class WebErrorClient extends WebViewClient {

    /**
     * Log tag used only by onRenderProcessGone.
     */
    private static final String TAG;

    static {
        TAG = "hh";
    }

    /**
     * Receives every message built here; if it is null, each call throws inside its try and is
     * only reported and logged.
     */
    private final WebViewController.ErrorListener listener;

    public WebErrorClient(WebViewController.ErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        String tag = decrypt_string.decrypt(new int[]{17200, 95, 94, 98, 85, 83, 85, 89, 70, 85, 84, 117, 66, 66, 95, 66});
        try {
            String error = buildErrorMessage(tag, String.valueOf(errorCode));
            listener.onError(error);
        } catch (Exception exception) {
            ErrorReporter2.getInstance().reportCrash(exception);
            IronLog.INTERNAL.error(exception.toString());
        }
        // super runs after the listener, even when delivery threw.
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        String tag = decrypt_string.decrypt(new int[]{27625, 134, 135, 187, 140, 138, 140, 128, 159, 140, 141, 172, 155, 155, 134, 155, 164});
        try {
            String message = buildErrorMessage(tag, String.valueOf(error.getErrorCode()));
            listener.onError(message);
        } catch (Exception exception) {
            ErrorReporter2.getInstance().reportCrash(exception);
            IronLog.INTERNAL.error(exception.toString());
        }
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        String tag = decrypt_string.decrypt(new int[]{19881, 198, 199, 251, 204, 202, 204, 192, 223, 204, 205, 225, 221, 221, 217, 236, 219, 219, 198, 219});
        try {
            String message = buildErrorMessage(tag, String.valueOf(errorResponse.getStatusCode()));
            listener.onError(message);
        } catch (Exception exception) {
            ErrorReporter2.getInstance().reportCrash(exception);
            IronLog.INTERNAL.error(exception.toString());
        }
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        try {
            Logger.e(TAG, decrypt_string.decrypt(new int[]{1052, 95, 116, 110, 115, 113, 117, 105, 113, 60, 108, 110, 115, 127, 121, 111, 111, 60, 127, 110, 125, 111, 116, 121, 120, 60, 49, 60, 120, 121, 104, 125, 117, 112, 50, 120, 117, 120, 95, 110, 125, 111, 116, 52, 53, 38}) + detail.didCrash());
            // didCrash separates a renderer crash from the system ending the renderer, and picks
            // which of two fixed messages is sent.
            String message = detail.didCrash() ? decrypt_string.decrypt(new int[]{5594, 136, 191, 180, 190, 191, 168, 250, 170, 168, 181, 185, 191, 169, 169, 250, 173, 187, 169, 250, 181, 184, 169, 191, 168, 172, 191, 190, 250, 174, 181, 250, 185, 168, 187, 169, 178}) : decrypt_string.decrypt(new int[]{30628, 246, 193, 202, 192, 193, 214, 132, 212, 214, 203, 199, 193, 215, 215, 132, 211, 197, 215, 132, 207, 205, 200, 200, 193, 192, 132, 198, 221, 132, 208, 204, 193, 132, 215, 221, 215, 208, 193, 201});
            listener.onProcessGone(message);
        } catch (Exception exception) {
            ErrorReporter2.getInstance().reportCrash(exception);
            IronLog.INTERNAL.error(exception.toString());
        }
        return true;
    }

    /**
     * Joins a fixed prefix, the tag, a fixed separator and the status text in that order; for tag
     * T and status 404 the result is prefix, T, separator, 404.
     */
    private String buildErrorMessage(String error, String status) {
        String ar = decrypt_string.decrypt(new int[]{9046, 31, 5, 24, 23, 50, 0, 63, 51, 33, 1, 51, 52, 21, 58, 63, 51, 56, 34, 118, 42, 118, 19, 46, 34, 51, 36, 56, 55, 58, 118, 23, 50, 35, 56, 63, 34, 118, 48, 55, 63, 58, 51, 50, 118, 34, 57, 118, 58, 57, 55, 50, 120});
        StringBuilder fr = new StringBuilder(ar);
        fr.append(error);
        String temp = decrypt_string.decrypt(new int[]{2474, 138, 249, 222, 203, 222, 223, 217, 138, 201, 197, 206, 207, 144, 138});
        fr.append(temp);
        fr.append(status);
        return fr.toString();
    }
}
