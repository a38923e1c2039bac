// Stand-in for the Turing risk SDK's SDK configuration.
package com.tencent.turingfd.sdk.ams.au;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Damson {
    public Context context;
    public DfConfig dfConfig = new DfConfig();
    public boolean autoStart;
    public boolean probeEnabled;
    public boolean forceRequest;
    public boolean sampleFlag;
    public boolean wakeUp;
    public boolean collectDrmId;
    public long requestTimeoutMs = 10000L;
    public String channel;
    public String versionName;
    public String packageConfig;
    public int scene;
    public String clientId;
    public String userId;
    public String customData;
    public Map<Integer, String> customFields = new HashMap<>();
    public ITuringDeviceInfoProvider deviceInfoProvider;
    public ITuringIoTFeatureMap ioTFeatureMap;

    public static class DfConfig {
        public boolean ready;

        public boolean isReady() {
            return ready;
        }
    }

    public Context getContext() {
        return context;
    }

    public DfConfig getDfConfig() {
        return dfConfig;
    }
}
