/*
 * Reward video strategy that differs only in isClickable. It reads its own key and counts as
 * clickable only when the stored int is exactly 1; all other behavior is inherited.
 */
package com.qq.e.comm.plugin.fs.strategy;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.adinfo.AdSettings2;
import com.qq.e.comm.plugin.pref.LocalConfigStore;

public class RewardVideoAltStrategy extends RewardVideoStrategy {

    public RewardVideoAltStrategy(AdInfo3 adItem) {
        super(adItem);
    }

    @Override
    public boolean isClickable() {
        String posId = adItem.getPosId();
        AdSettings2 settings = adItem.getAdSettings();
        return LocalConfigStore.getInt(decrypt_string.decrypt(new int[]{21692, 206, 204, 210, 207, 216, 222, 206}), posId, 0, settings) == 1;
    }
}
