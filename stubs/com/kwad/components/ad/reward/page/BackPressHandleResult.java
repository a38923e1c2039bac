// Stand-in for the Kuaishou ad SDK class BackPressHandleResult (members from its callers).
package com.kwad.components.ad.reward.page;

public enum BackPressHandleResult {
    HANDLED, NOT_HANDLED;
}
