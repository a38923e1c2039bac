// Stand-in for the FairBid SDK's RewardedListener interface (the project only names it).
package com.fyber.fairbid.ads.rewarded;

public interface RewardedListener {
}
