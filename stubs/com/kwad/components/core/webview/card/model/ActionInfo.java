// Stand-in for the Kuaishou ad SDK class ActionInfo (members from its callers).
package com.kwad.components.core.webview.card.model;

public class ActionInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public ActionInfo() {
    }
}
