// Stand-in for the ad quality SDK's lookup of the WebViews that belong to a tracked object.
package com.valnezo.adqualitysdk.sdk.events;

import android.webkit.WebView;

import java.util.List;

public interface WebViewFinder {
    List<WebView> findWebViews(Object object);
}
