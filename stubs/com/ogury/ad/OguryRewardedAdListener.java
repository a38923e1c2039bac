// Stand-in for the Ogury SDK's rewarded ad listener (the project only names it).
package com.ogury.ad;

public interface OguryRewardedAdListener {
}
