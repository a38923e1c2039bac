// Stand-in for the Kuaishou ad SDK class LayoutParams (members from its callers).
// @gen
package com.kwad.sdk.core.view;

public class LayoutParams {
    public LayoutParams() {
    }
}
