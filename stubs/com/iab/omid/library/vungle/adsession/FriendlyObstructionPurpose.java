// Stand-in for the Open Measurement SDK's friendly obstruction purpose.
package com.iab.omid.library.vungle.adsession;

public enum FriendlyObstructionPurpose {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER
}
