/*
 * Strategy for interstitial ads. Most of its switches are per-placement ints read from
 * LocalConfigStore with the ad's settings. A layout spec for the interstitial type is fetched once
 * in the constructor, and its value is sent with the exposure and close reports. Those reports go
 * out only for the full-screen interstitial item type. show does nothing here, and the strategy is
 * always cacheable.
 */
package com.qq.e.comm.plugin.fs.strategy;

import android.content.Context;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdExtras;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.adinfo.AdSettings2;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.layout.LayoutSpecs;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;
import com.qq.e.comm.plugin.fs.launch.ExposureStats;
import com.qq.e.comm.plugin.intersitial2.util.InterstitialUtils;
import com.qq.e.comm.plugin.pref.LocalConfigStore;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;

public class InterstitialStrategy extends AdStrategy {

    /**
     * Resolved once at construction and never refreshed afterwards.
     */
    private final LayoutSpecs.Spec config;

    public InterstitialStrategy(AdInfo3 adItem) {
        super(adItem);
        config = LayoutSpecs.get(LayoutSpecs.Type.INTERSTITIAL, adItem);
    }

    @Override
    public void show(Context context) {

    }

    /**
     * Ready only when the stored int is exactly 1; the default 0 or any other value means not
     * ready. isClickable, isClosable and isVisible below follow the same rule, each with its own
     * key.
     */
    @Override
    public boolean isReady() {
        String posId = adItem.getPosId();
        AdSettings2 settings = adItem.getAdSettings();
        return LocalConfigStore.getInt(decrypt_string.decrypt(new int[]{64272, 100, 117, 79, 121, 118, 99, 98, 126, 99, 117, 115, 103, 102, 118}), posId, 0, settings) == 1;
    }

    @Override
    public int getShowMode() {
        return InterstitialUtils.getShowMode(adItem);
    }

    /**
     * Returns the stored int unchanged, or 0 when none is stored.
     */
    @Override
    public int getLimit() {
        String posId = adItem.getPosId();
        AdSettings2 settings = adItem.getAdSettings();
        return LocalConfigStore.getInt(decrypt_string.decrypt(new int[]{36236, 229, 226, 255, 248, 252, 224}), posId, 0, settings);
    }

    @Override
    public String getName() {
        return decrypt_string.decrypt(new int[]{9820, 21, 50, 40, 57, 46, 47, 40, 53, 40, 53, 61, 48});
    }

    /**
     * Resolved in three steps. A stored value wins unless it is -1; otherwise the extras' load
     * order is used if it is 0 or more; otherwise 5. For example, no stored value with an extras
     * order of -2 gives 5, while an extras order of 0 gives 0. A stored negative other than -1 is
     * returned as is.
     */
    @Override
    public int getOrder() {
        String posId = adItem.getPosId();
        AdSettings2 settings = adItem.getAdSettings();
        int loadOrder = LocalConfigStore.getInt(decrypt_string.decrypt(new int[]{25004, 202, 223, 197, 193, 197, 200, 216}), posId, -1, settings);
        if (loadOrder == -1) {
            AdExtras adExtras = adItem.getExtras();
            if (adExtras != null) {
                loadOrder = adExtras.getLoadOrder();
                if (loadOrder >= 0) {
                    return loadOrder;
                }
            }
            loadOrder = 5;
        }
        return loadOrder;
    }

    /**
     * Unlike the other settings, this is read from the global config reader rather than
     * LocalConfigStore. It defaults to 5000, and the int is widened to long.
     */
    @Override
    public long getExpireTime() {
        ConfigReader configReader = ServiceLocator.getInstance().getConfigReader();
        String posId = adItem.getPosId();
        return configReader.getInt(decrypt_string.decrypt(new int[]{45737, 192, 207, 218, 223, 196, 217, 221}), posId, 5000);
    }

    @Override
    public int getRequestType() {
        return 4;
    }

    @Override
    public boolean isPreload() {
        return adItem.isPreloaded();
    }

    /**
     * Any non-zero ExposureStats count blocks this before the config is read. After that, any
     * non-zero stored value allows it, not only 1.
     */
    @Override
    public boolean isAllowed() {
        if (ExposureStats.getCount() != 0) {
            return false;
        }
        String posId = adItem.getPosId();
        AdSettings2 settings = adItem.getAdSettings();
        return (LocalConfigStore.getInt(decrypt_string.decrypt(new int[]{32192, 166, 179, 169, 163, 169, 164, 179}), posId, 0, settings) != 0);
    }

    @Override
    public boolean isClickable() {
        String posId = adItem.getPosId();
        AdSettings2 settings = adItem.getAdSettings();
        return LocalConfigStore.getInt(decrypt_string.decrypt(new int[]{30658, 182, 167, 157, 171, 164, 177, 176, 172, 177, 166, 160, 176}), posId, 0, settings) == 1;
    }

    @Override
    public boolean isClosable() {
        String posId = adItem.getPosId();
        AdSettings2 settings = adItem.getAdSettings();
        return LocalConfigStore.getInt(decrypt_string.decrypt(new int[]{56766, 202, 219, 225, 215, 216, 205, 208, 204, 208, 205, 219, 221}), posId, 0, settings) == 1;
    }

    @Override
    public boolean isVisible() {
        String posId = adItem.getPosId();
        AdSettings2 settings = adItem.getAdSettings();
        return LocalConfigStore.getInt(decrypt_string.decrypt(new int[]{65509, 145, 128, 186, 140, 131, 150, 151, 139, 150, 129, 132, 128, 134, 132, 151}), posId, 0, settings) == 1;
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    /**
     * Exposure sends code 9120025 and close below sends 9120024. Other interstitial item types
     * send nothing.
     */
    @Override
    public void reportExposure() {
        if (adItem.getAdItem() == AdItem2.UNIFIED_INTERSTITIAL_FULLSCREEN) {
            EventReporter.reportEvent(9120025, ReportInfo.fromAd(adItem), config.value);
        }
    }

    @Override
    public void reportClose() {
        if (adItem.getAdItem() == AdItem2.UNIFIED_INTERSTITIAL_FULLSCREEN) {
            EventReporter.reportEvent(9120024, ReportInfo.fromAd(adItem), config.value);
        }
    }

    /**
     * Follows the item type, whereas the reward video strategy returns true for every item.
     */
    @Override
    public boolean isFullScreen() {
        return adItem.getAdItem().isFullScreen();
    }
}
