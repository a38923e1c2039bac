// Stand-in for the Vungle SDK's RewardedAd class (the project only names it).
package com.vungle.ads;

public class RewardedAd {
}
