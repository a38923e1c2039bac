// Stand-in for the Open Measurement SDK's FriendlyObstructionPurpose.
package com.iab.omid.library.vungle.adsession;

public class FriendlyObstructionPurpose {
}
