// Stand-in for the Yandex ads SDK's rewarded ad.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdInfo;

public interface RewardedAd {
    AdInfo getInfo();

    void setAdEventListener(RewardedAdEventListener listener);
}
