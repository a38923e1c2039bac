// Stand-in for the Kuaishou ad SDK class RewardCardCallback (members from its callers).
package com.kwad.components.ad.reward.webjs.dialog;

public interface RewardCardCallback {
}
