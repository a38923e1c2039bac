/*
 * Shows a URL full-screen in a WebView inside a Dialog, with a title, a back button, a retry
 * button for load errors and a tip panel for SSL errors. The constructor binds the layout's views
 * and configures the WebView, and show() starts the load. After that, the ComplianceWebViewClient
 * callbacks switch which of the progress bar, the page, the retry button and the SSL panel is
 * visible. The hasError flag is shared between loadPage and the client. An error callback sets it,
 * so the onPageFinished that follows does not reveal the failed page, and the next loadPage clears
 * it. The back button, SSL cancel, outside touches and cancel() all end in dismiss(), which calls
 * the CloseListener.
 */
package ad.sdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.soldevel.rhsdk.R;

import ad.loader.DebugLogger;

public class ComplianceWebDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "ConfirmDialogWebView";
    private TextView backButton;
    private TextView titleView;
    private WebView webView;
    private String url;
    private Button retryButton;
    /**
     * Set by either error callback; cleared only by loadPage.
     */
    private boolean hasError = false;
    private RelativeLayout sslTipLayout;
    private TextView sslCancelButton;
    private TextView sslConfirmButton;
    private ProgressBar progressBar;
    /**
     * Held only while the SSL tip panel is up, and cleared right after proceed or cancel, so each
     * handler is answered once.
     */
    private SslErrorHandler sslHandler;
    private CloseListener closeListener;

    public ComplianceWebDialog(Activity activity, String url, String name, CloseListener closeListener) {
        // Theme_NoTitleBar gives a title-less window covering the screen.
        super(activity, android.R.style.Theme_NoTitleBar);
        this.closeListener = closeListener;
        this.url = url;
        this.setCanceledOnTouchOutside(true);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.dialog_native_compliance);
        backButton = (TextView) findViewById(R.id.compliance_web_back_bn);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.compliance_web_title_tv);
        titleView.setText(name);
        retryButton = (Button) findViewById(R.id.compliance_web_retry);
        retryButton.setOnClickListener(this);
        sslTipLayout = (RelativeLayout) findViewById(R.id.ssl_tip_rl);
        sslCancelButton = (TextView) findViewById(R.id.ssl_cancel_tv);
        sslCancelButton.setOnClickListener(this);
        sslConfirmButton = (TextView) findViewById(R.id.ssl_confirm_tv);
        sslConfirmButton.setOnClickListener(this);
        progressBar = (ProgressBar) findViewById(R.id.compliance_progress_bar);
        webView = (WebView) findViewById(R.id.compliance_web_content);
        // Settings are applied before the client is set and before show() issues the first load.
        configureWebView(activity);
        webView.setWebViewClient(new ComplianceWebViewClient());
    }

    private void configureWebView(Context context) {
        // With no context the WebView keeps its default settings, and the client is still
        // installed.
        if (context == null) return;

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Mode 0 is Context.MODE_PRIVATE, so the database directory is private to the app.
        settings.setDatabasePath(context.getApplicationContext()
                .getDir(decrypt_string.decrypt(new int[]{59415, 115, 118, 99, 118, 117, 118, 100, 114}), 0).getPath());
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setSavePassword(false);

        // File access and content access are switched off, and the file-URL access flags are set
        // only where the API exists (16+).
        settings.setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }

        // Third-party cookies and mixed-content compatibility mode exist only from API 21, so
        // older devices skip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setAllowContentAccess(false);
    }

    private void loadPage(String url) {
        // The page stays hidden behind the progress bar until onPageFinished shows it.
        progressBar.setVisibility(View.VISIBLE);
        webView.setVisibility(View.INVISIBLE);
        webView.loadUrl(url);
        // loadUrl returns before the page callbacks run, so resetting the flag after it still
        // clears it before the new load can report an error.
        hasError = false;
    }

    /**
     * cancel() on Dialog ends in dismiss(), which already calls onClose, so a cancel notifies the
     * listener once.
     */
    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void dismiss() {
        // onClose runs before the window closes, and on every dismiss() call made.
        if (closeListener != null) {
            closeListener.onClose();
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            this.dismiss();
        } else if (v == retryButton) {
            // Retry reloads the same url that was passed to the constructor.
            retryButton.setVisibility(View.INVISIBLE);
            loadPage(url);
        } else if (v == sslCancelButton) {
            if (sslHandler != null) {
                // Cancelling the SSL handler stops that load, then the whole dialog closes.
                sslHandler.cancel();
                sslHandler = null;
            }
            this.dismiss();
        } else if (v == sslConfirmButton) {
            if (sslHandler != null) {
                // Proceeding lets the pending load continue, and the page is then loaded again
                // through loadPage.
                sslHandler.proceed();
                sslHandler = null;
            }
            sslTipLayout.setVisibility(View.INVISIBLE);
            loadPage(url);
        }
    }

    @Override
    public void show() {
        // The load starts only once the dialog is showing, and every show() reloads the url.
        super.show();
        loadPage(url);
    }

    public class ComplianceWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // After an error this finish must not reveal the page, or it would hide the retry or
            // SSL panel just shown.
            if (hasError) return;
            progressBar.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            sslTipLayout.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Stands in for a null description or failingUrl in the log line.
            String nullText = decrypt_string.decrypt(new int[]{8314, 20, 15, 22, 22});
            DebugLogger.getInstance().error(decrypt_string.decrypt(new int[]{49505, 14, 15, 51, 4, 2, 4, 8, 23, 4, 5,
                    36, 19, 19, 14, 19, 91, 4, 19, 19, 14, 19, 34, 14, 5, 4, 92}) + errorCode
                    + decrypt_string.decrypt(new int[]{30784, 108, 36, 37, 51, 35, 50, 41, 48, 52, 41, 47, 46, 125})
                    + (description == null ? nullText : description)
                    + decrypt_string.decrypt(new int[]{42914, 142, 196, 195, 203, 206, 203, 204, 197, 247, 208, 206,
                    159})
                    + (failingUrl == null ? nullText : failingUrl));
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            // Only the retry button stays visible; pressing it calls loadPage, which clears
            // hasError again.
            retryButton.setVisibility(View.VISIBLE);
            sslTipLayout.setVisibility(View.GONE);
            hasError = true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            DebugLogger.getInstance().error(decrypt_string.decrypt(new int[]{29431, 152, 153, 165, 146, 148, 146, 158,
                    129, 146, 147, 164, 132, 155, 178, 133, 133, 152, 133, 205, 146, 133, 133, 152, 133, 202})
                    + (error != null ? error.toString() : decrypt_string.decrypt(new int[]{9517, 67, 88, 65, 65})));
            sslTipLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            // The handler is kept unanswered until the user taps confirm or cancel in the tip
            // panel.
            sslHandler = handler;
            hasError = true;
        }
    }

    public interface CloseListener {
        void onClose();
    }
}
