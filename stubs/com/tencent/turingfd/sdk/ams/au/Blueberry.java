// Stand-in for the Turing risk SDK's config applier (a config carried in the answer replaces the cached one).
package com.tencent.turingfd.sdk.ams.au;

public class Blueberry {
    public static void apply(byte[] configData, String extra) {
        if (configData == null || configData.length == 0) {
            return;
        }
        ConfigData config = new ConfigData();
        config.readFrom(new Dorado(configData));
        Grape.INSTANCE.setConfig(config, true);
    }
}
