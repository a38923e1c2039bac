// Stand-in for the Kuaishou ad SDK class WebViewInterceptService (members from its callers).
package com.kwad.sdk.service.api;

public interface WebViewInterceptService {
    default int interceptUrl(android.content.Context context, java.lang.String url) { return 0; }
}
