// Stand-in for the Open Measurement SDK's FriendlyObstructionPurpose.
package com.iab.omid.library.fyber.adsession;

public class FriendlyObstructionPurpose {
}
