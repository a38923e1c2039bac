// Stand-in for the GDT SDK's web container factory (whether its own web container is in use, and the ad web view it builds).
package com.qq.e.comm.plugin.webview;

import android.content.Context;

import com.qq.e.comm.plugin.adinfo.AdInfo3;

public class WebContainerBuilder {

    private final Context context;

    public WebContainerBuilder() {
        this(null);
    }

    public WebContainerBuilder(Context context) {
        this.context = context;
    }

    public WebContainerBuilder(Context context, AdInfo3 ad) {
        this(context);
    }

    public static boolean isEnabled() {
        return false;
    }

    /**
     * A plain ad web view on the builder's context.
     */
    public AdWebView build() {
        return new AdWebView(context);
    }

    public WebContainerBuilder(Context context, AdInfo3 ad, boolean fullScreen) {
        this(context);
    }
}
