// Stand-in for the Kuaishou ad SDK class ViewUtils (members from its callers).
package com.kwad.components.ad.reward.n;

public class ViewUtils {
    public ViewUtils() {
    }
}
