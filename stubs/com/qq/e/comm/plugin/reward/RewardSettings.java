// Stand-in for the GDT SDK's reward video settings (per-placement ints read from the SDK settings).
package com.qq.e.comm.plugin.reward;

import com.qq.e.comm.plugin.config5.ServiceLocator;

public class RewardSettings {

    public static int getInt(String key, String placementId, int defaultValue) {
        return ServiceLocator.getInstance().getSettings().getPosInt(key, placementId, defaultValue);
    }
}
