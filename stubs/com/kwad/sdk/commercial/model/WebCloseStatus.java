// Stand-in for the Kuaishou ad SDK class WebCloseStatus (members from its callers).
package com.kwad.sdk.commercial.model;

public class WebCloseStatus extends com.kwad.sdk.core.response.base.ParsableModel {
    public int closeType;
    public boolean interactSuccess;
    public WebCloseStatus() {
    }
}
