/*
 * A WebChromeClient for ad pages that reads console messages as possible command URIs. A message
 * whose scheme matches a fixed value is sent to WebViewUtils.dispatchUri along with the ad
 * context. JavaScript alert, confirm, prompt and before-unload dialogs are first offered to
 * InteractionInfo.reportResult. Page progress is passed on to an optional WebViewListener.
 */
package com.bytedance.sdk.openadsdk.core.widget.webclient;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.core.cache.WebViewUtils;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.bytedance.sdk.openadsdk.core.adconfig.InteractionInfo;
import com.bytedance.sdk.openadsdk.core.webview.WebViewListener;
import com.common.decrypt_string;

public class AdWebChromeClient extends WebChromeClient {

  private static final String logTag = WebChromeClient.class.getSimpleName();

  private final AdWebContext adModel;
  /**
   * Left null by the one-argument constructor, so every use of it is guarded.
   */
  private WebViewListener webViewListener;

  public AdWebChromeClient(final AdWebContext model) {
    this.adModel = model;
  }

  public AdWebChromeClient(final AdWebContext model, final WebViewListener listener) {
    this.adModel = model;
    this.webViewListener = listener;
  }

  @Override
  public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
    if (consoleMessage != null && !TextUtils.isEmpty(consoleMessage.message())) {
      // Returning true consumes the message, so a matched command never reaches the default
      // console handling.
      if (handleJsScheme(consoleMessage.message())) {
        return true;
      }
    }
    return super.onConsoleMessage(consoleMessage);
  }

  @Override
  public void onConsoleMessage(String message, int lineNumber, String sourceID) {
    if (!TextUtils.isEmpty(message)) {
      handleJsScheme(message);
    }
    // The legacy overload has no return value, so super runs even after a message was dispatched.
    super.onConsoleMessage(message, lineNumber, sourceID);
  }

  /**
   * Returns false for any message that does not parse or has no scheme, since a null scheme throws
   * and the catch swallows it. The scheme is lower-cased before comparison, so its letter case
   * does not matter.
   */
  private boolean handleJsScheme(String message) {
    try {
      final Uri messageUri = Uri.parse(message);
      final String schemeStr = messageUri.getScheme().toLowerCase();
      if (decrypt_string.decrypt(new int[]{28608, 162, 185, 180, 165, 164, 161, 174, 163, 165}).equals(schemeStr)) {
        WebViewUtils.dispatchUri(messageUri, adModel);
        return true;
      }
    } catch (final Exception ignored) {
    }
    return false;
  }

  // Supplies a small blank bitmap as the default video poster
  @Override
  public Bitmap getDefaultVideoPoster() {
    return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
  }

  @Override
  public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
    final int TYPE_ALERT = 1;
    // Each dialog kind passes its own type code (alert 1, confirm 2, prompt 3, before-unload 4).
    // When reportResult accepts the message, the dialog is confirmed without being shown;
    // otherwise returning false lets the WebView handle it as usual.
    if (InteractionInfo.reportResult(adModel, TYPE_ALERT, message)) {
      result.confirm();
      return true;
    }
    return false;
  }

  @Override
  public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
    final int TYPE_CONFIRM = 2;
    if (InteractionInfo.reportResult(adModel, TYPE_CONFIRM, message)) {
      result.confirm();
      return true;
    }
    return false;
  }

  @Override
  public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
    final int TYPE_PROMPT = 3;
    if (InteractionInfo.reportResult(adModel, TYPE_PROMPT, message)) {
      // A prompt confirmed this way gets no text value from this code.
      result.confirm();
      return true;
    }
    return false;
  }

  @Override
  public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
    final int TYPE_BEFORE_UNLOAD = 4;
    if (InteractionInfo.reportResult(adModel, TYPE_BEFORE_UNLOAD, message)) {
      result.confirm();
      return true;
    }
    return false;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
    if (webViewListener != null) {
      webViewListener.onProgressChanged(view, newProgress);
    }
    com.bytedance.sdk.openadsdk.core.webcache.debug
        .DebugLogger.log(decrypt_string.decrypt(new int[]{4352, 111, 110, 80, 114, 111, 103, 114, 101, 115, 115, 67, 104, 97, 110, 103, 101, 100, 58, 32}) + newProgress);
    // Fires on every progress update above 90, so one page load can call onLoadNearlyFinished
    // several times, for example at 95 and again at 100.
    if (newProgress > 90) {
      if (webViewListener != null) {
        webViewListener.onLoadNearlyFinished(view);
      }
    }
  }

  @Override
  public void onShowCustomView(View view, CustomViewCallback callback) {
    super.onShowCustomView(view, callback);
  }
}
