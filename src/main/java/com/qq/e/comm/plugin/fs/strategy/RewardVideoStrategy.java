/*
 * Strategy for reward video ads that reads its switches from per-placement ints in
 * LocalConfigStore and hands showing to RewardVideoUtils. It never expires, always preloads, and
 * is never cached. It is also always closable and full-screen, and it sends no exposure or close
 * reports of its own. StrategyFactory picks this class or its Alt subclass for reward video items.
 */
package com.qq.e.comm.plugin.fs.strategy;

import android.content.Context;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdExtras;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.adinfo.AdSettings2;
import com.qq.e.comm.plugin.adinfo.RewardVideoAdData;
import com.qq.e.comm.plugin.fs.launch.ExposureStats;
import com.qq.e.comm.plugin.pref.LocalConfigStore;
import com.qq.e.comm.plugin.rewardvideo.RewardVideoUtils;

/**
 * Strategy for reward video ads; showing only works when the item is a RewardVideoAdData, otherwise
 * show is a no-op and show mode is 0.
 */
public class RewardVideoStrategy extends AdStrategy {

    public RewardVideoStrategy(AdInfo3 adItem) {
        super(adItem);
    }

    @Override
    public void show(Context context) {
        if (adItem instanceof RewardVideoAdData) {
            RewardVideoUtils.show(context, (RewardVideoAdData) adItem);
        }
    }

    @Override
    public boolean isReady() {
        String posId = adItem.getPosId();
        AdSettings2 settings = adItem.getAdSettings();
        // Ready only when the stored int equals 1.
        return LocalConfigStore.getInt(decrypt_string.decrypt(new int[]{60453, 81, 64, 122, 87, 83, 75, 86, 64, 70, 82, 83, 67}), posId, 0, settings) == 1;
    }

    @Override
    public int getShowMode() {
        if (adItem instanceof RewardVideoAdData) {
            return ((RewardVideoAdData) adItem).getShowMode();
        }
        return 0;
    }

    @Override
    public int getLimit() {
        String posId = adItem.getPosId();
        AdSettings2 settings = adItem.getAdSettings();
        return LocalConfigStore.getInt(decrypt_string.decrypt(new int[]{54893, 31, 8, 30, 25, 29, 1}), posId, 0, settings);
    }

    @Override
    public String getName() {
        return decrypt_string.decrypt(new int[]{18403, 177, 134, 148, 130, 145, 135});
    }

    /**
     * Uses the same three-step resolution as the interstitial strategy, but the final default is 4
     * instead of 5. With neither a stored value nor a non-negative extras order, a reward video
     * gets 4.
     */
    @Override
    public int getOrder() {
        String posId = adItem.getPosId();
        AdSettings2 settings = adItem.getAdSettings();
        int loadOrder = LocalConfigStore.getInt(decrypt_string.decrypt(new int[]{17112, 190, 171, 170, 181, 177, 188, 172}), posId, -1, settings);
        if (loadOrder == -1) {
            AdExtras adExtras = adItem.getExtras();
            if (adExtras != null) {
                loadOrder = adExtras.getLoadOrder();
                if (loadOrder >= 0) {
                    return loadOrder;
                }
            }
            loadOrder = 4;
        }
        return loadOrder;
    }

    @Override
    public long getExpireTime() {
        // Long.MAX_VALUE stands for no expiry, in contrast to the interstitial's configured value
        // that defaults to 5000.
        return Long.MAX_VALUE;
    }

    /**
     * Request type 1 for full-screen item types and 2 otherwise. This follows the item type, while
     * isFullScreen below returns true for every item.
     */
    @Override
    public int getRequestType() {
        if (adItem.getAdItem().isFullScreen()) {
            return 1;
        }
        return 2;
    }

    @Override
    public boolean isPreload() {
        return true;
    }

    /**
     * Same gate as the interstitial: any exposure count blocks it, then any non-zero stored value
     * allows it.
     */
    @Override
    public boolean isAllowed() {
        if (ExposureStats.getCount() != 0) {
            return false;
        }
        String posId = adItem.getPosId();
        AdSettings2 settings = adItem.getAdSettings();
        return (LocalConfigStore.getInt(decrypt_string.decrypt(new int[]{10915, 197, 208, 209, 192, 202, 199, 208}), posId, 0, settings) != 0);
    }

    /**
     * The Alt subclass overrides this with a different key.
     */
    @Override
    public boolean isClickable() {
        String posId = adItem.getPosId();
        AdSettings2 settings = adItem.getAdSettings();
        return LocalConfigStore.getInt(decrypt_string.decrypt(new int[]{5481, 29, 12, 54, 27, 31, 7, 26, 13, 11, 27}), posId, 0, settings) == 1;
    }

    @Override
    public boolean isClosable() {
        return true;
    }

    @Override
    public boolean isVisible() {
        String posId = adItem.getPosId();
        AdSettings2 settings = adItem.getAdSettings();
        return LocalConfigStore.getInt(decrypt_string.decrypt(new int[]{53128, 252, 237, 215, 250, 254, 230, 251, 236, 233, 237, 235, 233, 250}), posId, 0, settings) == 1;
    }

    @Override
    public boolean isCacheable() {
        return false;
    }

    /**
     * Empty, so onExposure on this strategy sends nothing.
     */
    @Override
    public void reportExposure() {

    }

    @Override
    public void reportClose() {

    }

    @Override
    public boolean isFullScreen() {
        return true;
    }
}
