// Stand-in for the Kuaishou ad SDK class AdWebViewActivityProxy (members from its callers).
package com.kwad.components.core.page;

public class AdWebViewActivityProxy {
    public AdWebViewActivityProxy() {
    }
    public static void launch(android.content.Context context, com.kwad.sdk.core.response.model.AdTemplate adTemplate) {}
}
