// Stand-in for the Kuaishou ad SDK class Action (members from its callers).
package com.kwad.sdk.callback;

public class Action {
    public Action() {
    }
    public void accept(java.lang.Object value) {}
}
