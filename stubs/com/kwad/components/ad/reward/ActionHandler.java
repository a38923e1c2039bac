// Stand-in for the Kuaishou ad SDK class ActionHandler (members from its callers).
// @gen
package com.kwad.components.ad.reward;

public class ActionHandler {
    public ActionHandler() {
    }
}
