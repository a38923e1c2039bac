// Stand-in for the mediation SDK's in-app browser activity OpenUrlActivity.
package com.valnezo.sdk.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.valnezo.ContextIntentProvider;

public class OpenUrlActivity extends Activity {
    static final String EXTRA_URL = "external_url";
    static final String EXTRA_IN_APP_BROWSER = "in_app_browser";
    static final String EXTRA_LAUNCHED_DIRECTLY = "launched_directly";
    static final String EXTRA_PRESENT_CONFIG = "present_config";

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url == null) {
            finish();
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    public static class IntentBuilder {
        private final ContextIntentProvider intentProvider;
        private int intentFlags;
        private String url;
        private boolean inAppBrowser;
        private boolean launchedDirectly;
        private String presentConfig;

        public IntentBuilder(ContextIntentProvider intentProvider) {
            this.intentProvider = intentProvider;
        }

        public IntentBuilder setIntentFlags(int intentFlags) {
            this.intentFlags = intentFlags;
            return this;
        }

        public IntentBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public IntentBuilder setInAppBrowser(boolean inAppBrowser) {
            this.inAppBrowser = inAppBrowser;
            return this;
        }

        public IntentBuilder setLaunchedDirectly(boolean launchedDirectly) {
            this.launchedDirectly = launchedDirectly;
            return this;
        }

        public IntentBuilder setPresentConfig(String presentConfig) {
            this.presentConfig = presentConfig;
            return this;
        }

        public Intent build(Context context) {
            return intentProvider.createIntent(context)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_IN_APP_BROWSER, inAppBrowser)
                    .putExtra(EXTRA_LAUNCHED_DIRECTLY, launchedDirectly)
                    .putExtra(EXTRA_PRESENT_CONFIG, presentConfig)
                    .addFlags(intentFlags);
        }
    }
}
