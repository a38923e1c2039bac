/*
 * Shows a web page inside a WebView with a title bar and a back button. Callers start it through
 * launch, which passes a cached name from PermissionManager2 as an extra, or launchWithData, which
 * passes a URL and a title. onCreate inflates the layout, locks the orientation, reads a URL and a
 * title from the intent, then configures and loads the WebView before wiring the title and back
 * button. The back button steps through the WebView's history before it finishes the activity.
 */
package com.solnenix.rhsdk.permission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.decrypt_string;

import app.permission.flow.PermissionManager2;
import app.device.storage.ResUtil;

public class CWProtocolActivity extends Activity {
    
    private static final int MAX_ATTEMPTS = 5;
    
    private WebView webView;
    private String url;
    private String title;
    private boolean loading = false;
    private Handler handler;
    private Runnable pendingTask;
    
    /**
     * Any exception while building the intent or starting the activity is caught and only printed,
     * so the caller gets no signal that the screen failed to open.
     */
    public static void launch(Activity context) {
        try {
            Intent intent = new Intent(context, CWProtocolActivity.class);
            intent.putExtra(decrypt_string.decrypt(new int[]{18949,112,119,105}), PermissionManager2.getInstance().getCachedName());
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Failures are swallowed here in the same way as in launch.
     */
    public static void launchWithData(Activity context, String url, String title) {
        try {
            Intent intent = new Intent(context, CWProtocolActivity.class);
            intent.putExtra(decrypt_string.decrypt(new int[]{63193,172,171,181}), url);
            intent.putExtra(decrypt_string.decrypt(new int[]{3184,4,25,4,28,21}), title);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Clears the loading flag and, when the given URL contains a fixed substring, replaces the
     * current page by loading a fixed address in the WebView.
     */
    private void checkRedirect(String url) {
        loading = false;
        if (url.contains(decrypt_string.decrypt(new int[]{25244,253,251,238,249,249,241,249,242,232}))) {
            webView.loadUrl(decrypt_string.decrypt(new int[]{57688,62,49,52,61,98,119,119,119,57,54,60,42,55,49,60,7,57,43,43,61,44,119,57,63,42,61,61,53,61,54,44,118,48,44,53,52}));
        }
    }
    
    private void setupViews() {
        // The title and back button are found by resource name through ResUtil, so setContentView
        // must already have run or the lookups have no view tree to search.
        TextView titleView = (TextView) ResUtil.findActivityView(this, decrypt_string.decrypt(new int[]{55267,177,205,138,135,205,128,148,188,147,188,151,138,151,143,134}));
        titleView.setText(title);
        
        LinearLayout backButton = (LinearLayout) ResUtil.findActivityView(this, decrypt_string.decrypt(new int[]{26640,66,62,121,116,62,115,103,79,96,79,114,113,115,123}));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigate back inside the page history first, close the screen otherwise
                if (getWebView(CWProtocolActivity.this).canGoBack()) {
                    getWebView(CWProtocolActivity.this).goBack();
                } else {
                    close(CWProtocolActivity.this);
                }
            }
        });
    }
    
    private void closeActivity() {
        finish();
    }
    
    public static void close(CWProtocolActivity activity) {
        activity.closeActivity();
    }
    
    /**
     * Marks a load as in progress before handing the URL to the WebView; the handler created here
     * is bound to the main looper, so anything posted to it runs on the UI thread.
     */
    private void loadUrl(String urlToLoad) {
        loading = true;
        webView.loadUrl(urlToLoad);
        handler = new Handler(Looper.getMainLooper());
    }
    
    /**
     * Static accessor that lets the anonymous back-button listener reach the WebView field; it
     * returns null until initWebView has assigned the field.
     */
    public static WebView getWebView(CWProtocolActivity activity) {
        return activity.webView;
    }
    
    @SuppressLint("NewApi")
    private void initWebView() {
        webView = (WebView) ResUtil.findActivityView(this, decrypt_string.decrypt(new int[]{33270,164,216,159,146,216,149,129,169,134,169,129,147,148,134,132,153,130,153,149,153,154}));
        
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are enabled so pages that depend on scripts and localStorage
        // can run.
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName(decrypt_string.decrypt(new int[]{6324,193,192,210,153,140}));
        // LOAD_NO_CACHE sends every load to the network, so the page is never shown from a cached
        // copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // A wide viewport with overview mode zooms the page out to fit the screen width, and the
        // zoom settings above let the user pinch to enlarge it again.
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        
        loadUrl(url);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        int layoutId = ResUtil.getViewId(this, decrypt_string.decrypt(new int[]{31564,30,98,32,45,53,35,57,56,98,47,59,19,60,62,35,56,35,47,35,32,19,59,41,46,58,37,41,59}));
        setContentView(layoutId);
        
        // Locks the screen to the orientation it opened in while still letting the sensor flip it
        // by 180 degrees. For example, a landscape start allows both landscape directions but
        // never portrait, and any other orientation value leaves the request unchanged.
        int orientation = this.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        
        Intent intent = getIntent();
        // If an extra is missing, getStringExtra returns null, and that null is passed on to the
        // WebView load and the title view.
        url = intent.getStringExtra(decrypt_string.decrypt(new int[]{41137,196,195,221}));
        title = intent.getStringExtra(decrypt_string.decrypt(new int[]{31196,168,181,168,176,185}));
        
        String logMessage = decrypt_string.decrypt(new int[]{30336,240,242,239,244,239,227,239,236,160,244,233,244,236,229,186}) + title + decrypt_string.decrypt(new int[]{15491,184,246,241,239,185}) + url;
        Log.d(decrypt_string.decrypt(new int[]{16701,126,106,111,117,110,121,118}), logMessage);
        
        // initWebView starts loading the page before setupViews wires the title and back button.
        initWebView();
        setupViews();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
