// Stand-in for the Yandex ads SDK's RewardedAdEventListener interface (the project only names it).
package com.yandex.mobile.ads.rewarded;

public interface RewardedAdEventListener {
}
