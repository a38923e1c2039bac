// Stand-in for the Kuaishou ad SDK class ViewUtils (members from its callers).
package com.kwad.components.ad.nativead;

public class ViewUtils {
    public ViewUtils() {
    }
}
