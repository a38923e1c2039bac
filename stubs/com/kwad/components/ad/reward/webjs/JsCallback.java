// Stand-in for the Kuaishou ad SDK class JsCallback (members from its callers).
package com.kwad.components.ad.reward.webjs;

public class JsCallback {
    public JsCallback() {
    }
}
