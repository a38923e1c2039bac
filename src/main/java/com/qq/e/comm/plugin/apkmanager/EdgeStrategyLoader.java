/*
 * Reads a strategy number for one NetworkType from EdgeAnalyticsConfig. When the config gives back
 * the -1 default, it substitutes 3 and records the fallback by setting status to -1.
 */
package com.qq.e.comm.plugin.apkmanager;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config.setting.NetworkType;
import com.qq.e.comm.plugin.edgeanalytics.EdgeAnalyticsConfig;
import com.qq.ads.comm.plugin.util.Logger2;

public class EdgeStrategyLoader {
    /**
     * Starts at 1 and is only ever set to -1. After one fallback it stays -1, even if a later read
     * succeeds.
     */
    public int status = 1;

    private NetworkType edgeConfig;

    public EdgeStrategyLoader(NetworkType edgeConfig) {
        this.edgeConfig = edgeConfig;
    }

    public int readStrategy() {
        int strategy = EdgeAnalyticsConfig.getIntWithDefault(this.edgeConfig, -1);
        if (strategy == -1) {
            this.status = -1;
            strategy = 3;
        }
        Logger2.logArgs(decrypt_string.decrypt(new int[]{1067, 106, 91, 64, 11, 79, 68, 92, 69, 71, 68, 74, 79, 11, 95, 67, 89, 78, 74, 79, 104, 68, 94, 69, 95, 22}) + strategy);
        return strategy;
    }
}
