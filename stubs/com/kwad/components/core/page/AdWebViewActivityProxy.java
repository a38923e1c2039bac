// Stand-in for the Kuaishou ad SDK class AdWebViewActivityProxy (members from its callers).
package com.kwad.components.core.page;

public class AdWebViewActivityProxy {
    public AdWebViewActivityProxy() {
    }
    public static void launch(android.content.Context p0, com.kwad.sdk.core.response.model.AdTemplate p1) {}
}
