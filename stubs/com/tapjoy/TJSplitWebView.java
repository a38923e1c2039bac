// Stand-in for the Tapjoy SDK's split web view: remembers the last URL it loaded.
package com.tapjoy;

import android.content.Context;
import android.widget.FrameLayout;

public class TJSplitWebView extends FrameLayout {
    private String lastUrl;

    public TJSplitWebView(Context context) {
        super(context);
    }

    public void loadUrl(String url) {
        lastUrl = url;
    }

    public String getLastUrl() {
        return lastUrl;
    }
}
