// Stand-in for the Kuaishou ad SDK class ActionHandler (members from its callers).
package com.kwad.components.ad.reward;

public class ActionHandler {
    public ActionHandler() {
    }
}
