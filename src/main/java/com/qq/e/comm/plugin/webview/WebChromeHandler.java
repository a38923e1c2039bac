/*
 * Handles a WebView's chrome callbacks for ExtendedWebView, which accepts only this client type.
 * JavaScript prompts are used as a synchronous channel: each prompt message goes to the JsBridge,
 * and the reply becomes prompt()'s return value in the page. Geolocation is granted to every
 * origin. Progress, title and file-chooser requests are passed to the WebListener, so setListener
 * and setJsHandler must be called before the page runs.
 */
package com.qq.e.comm.plugin.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.deeplink.JsBridge;
import com.qq.e.comm.plugin.deeplink.Result2;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportParams;

public class WebChromeHandler extends WebChromeClient {
    private WebListener listener;
    private JsBridge jsHandler;

    public void setListener(WebListener l) {
        this.listener = l;
    }

    public void setJsHandler(JsBridge handler) {
        this.jsHandler = handler;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        return super.onConsoleMessage(message);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The grant is made with remember set to false, so every origin is asked again, and
        // granted, on each request.
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        callback.invoke(origin, true, false);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult r) {
        // Without a bridge the message is reported and true is returned, so WebView shows no
        // dialog, but the prompt is never confirmed.
        if (jsHandler == null) {
            EventReporter.reportData(100292, null, Integer.valueOf(1), new ReportParams().put(decrypt_string.decrypt(new int[]{58325, 184, 166, 178}), message));
            return true;
        }
        // A successful result confirms with its value. Any other result confirms with the prefix,
        // the message, the separator and the code, and is also logged with the format string.
        // Every path returns true so WebView never shows its own prompt dialog.
        Result2 result = jsHandler.handleMessage(message);
        String prefix = decrypt_string.decrypt(new int[]{39336, 197, 205, 219, 219, 201, 207, 205, 146});
        String separator = decrypt_string.decrypt(new int[]{58601, 197, 138, 134, 141, 140, 211});
        String logFmt = decrypt_string.decrypt(new int[]{43097, 63, 56, 48, 53, 60, 61, 121, 52, 60, 42, 42, 56, 62, 60, 99, 121, 124, 42, 121, 116, 116, 103, 121, 113, 124, 61, 117, 124, 42, 112});
        if (result.isSuccess()) {
            r.confirm((String) result.getValue());
            return true;
        } else if (result.getCode() == 1000) {
            r.confirm(prefix + result.getMessage() + separator + result.getCode());
            Logger2.logArgs(String.format(logFmt, message, Integer.valueOf(result.getCode()), result.getMessage()), new Object[0]);
            return true;
        } else {
            r.confirm(prefix + result.getMessage() + separator + result.getCode());
            Logger2.logArgs(String.format(logFmt, message, Integer.valueOf(result.getCode()), result.getMessage()), new Object[0]);
            return true;
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (this.listener != null) {
            this.listener.onProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (this.listener != null) {
            this.listener.onTitle(title);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        Object[] args = new Object[]{filePathCallback, fileChooserParams};
        Logger2.logFormatted(decrypt_string.decrypt(new int[]{38800, 247, 244, 228, 207, 228, 241, 247, 207, 249, 254, 254, 245, 226, 207, 231, 245, 242, 230, 249, 245, 231}), decrypt_string.decrypt(new int[]{16916, 123, 122, 71, 124, 123, 99, 82, 125, 120, 113, 87, 124, 123, 123, 103, 113, 102, 60, 49, 103, 56, 49, 103, 61}), args);
        // Returning false tells WebView the callback will not be used. createIntent needs API 21,
        // so older levels and missing params always take this path.
        if (this.listener == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || fileChooserParams == null) {
            return false;
        }
        return this.listener.onShowFileChooser(filePathCallback, fileChooserParams.createIntent());
    }

    /**
     * Older two-argument entry point; it delegates with a null capture value.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        Object[] args = new Object[]{uploadMsg, acceptType};
        Logger2.logFormatted(decrypt_string.decrypt(new int[]{60540, 27, 24, 8, 35, 8, 29, 27, 35, 21, 18, 18, 25, 14, 35, 11, 25, 30, 10, 21, 25, 11}), decrypt_string.decrypt(new int[]{58406, 73, 86, 67, 72, 96, 79, 74, 67, 101, 78, 73, 73, 85, 67, 84, 14, 3, 85, 10, 3, 85, 15}), args);
        openFileChooser(uploadMsg, acceptType, null);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        Object[] args = new Object[]{uploadMsg, acceptType, capture};
        Logger2.logFormatted(decrypt_string.decrypt(new int[]{65405, 26, 25, 9, 34, 9, 28, 26, 34, 20, 19, 19, 24, 15, 34, 10, 24, 31, 11, 20, 24, 10}), decrypt_string.decrypt(new int[]{44929, 238, 241, 228, 239, 199, 232, 237, 228, 194, 233, 238, 238, 242, 228, 243, 169, 164, 242, 173, 164, 242, 173, 164, 242, 168}), args);
        // Builds a GET_CONTENT intent limited to openable items. An empty accept type is replaced
        // by a fixed default type, and the listener decides how to launch the intent and when to
        // answer uploadMsg.
        if (this.listener != null) {
            Intent fileIntent = new Intent(decrypt_string.decrypt(new int[]{57551, 174, 161, 171, 189, 160, 166, 171, 225, 166, 161, 187, 170, 161, 187, 225, 174, 172, 187, 166, 160, 161, 225, 136, 138, 155, 144, 140, 128, 129, 155, 138, 129, 155}));
            fileIntent.addCategory(decrypt_string.decrypt(new int[]{7866, 219, 212, 222, 200, 213, 211, 222, 148, 211, 212, 206, 223, 212, 206, 148, 217, 219, 206, 223, 221, 213, 200, 195, 148, 245, 234, 255, 244, 251, 248, 246, 255}));
            fileIntent.setType(TextUtils.isEmpty(acceptType) ? decrypt_string.decrypt(new int[]{44284, 214, 211, 214}) : acceptType);
            this.listener.openFileChooser(uploadMsg, fileIntent);
        } else if (uploadMsg != null) {
            uploadMsg.onReceiveValue(null);
        }
    }
}
