// Stand-in for the InMobi SDK's InMobiInterstitial class (the project only names it).
package com.inmobi.ads;

public class InMobiInterstitial {
}
