// Stand-in for the Kuaishou ad SDK class RewardRenderResult (members from its callers).
package com.kwad.components.ad.reward;

public enum RewardRenderResult {
    DEFAULT, FULLSCREEN_TK, LIVE_TK, TK_IMAGE;
}
