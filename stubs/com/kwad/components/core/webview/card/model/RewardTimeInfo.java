// Stand-in for the Kuaishou ad SDK class RewardTimeInfo (members from its callers).
package com.kwad.components.core.webview.card.model;

public class RewardTimeInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public RewardTimeInfo() {
    }
}
