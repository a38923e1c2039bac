// Stand-in for the Kuaishou ad SDK class RewardRenderResult (members from its callers).
// @gen
package com.kwad.components.ad.reward;

public enum RewardRenderResult {
    DEFAULT, FULLSCREEN_TK, LIVE_TK, TK_IMAGE;
}
