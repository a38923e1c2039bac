// Stand-in for the Turing risk SDK's Damson.
package com.tencent.turingfd.sdk.ams.au;

public class Damson {
    public Object extraFlag;

    public Object retryMode;

    public Object extraParams;

    public Object deviceInfoProvider;

    public Object packageNames;

    public Object probeEnabled;

    public Object autoStart;

    public String getDfConfig() {
        return null;
    }

    public String getContext() {
        return null;
    }

    public Object forceRequest;

    public Object requestTimeoutMs;

    public Object sampleFlag;

    public boolean channel;

    public boolean versionName;

    public Object wakeUp;

    public Object collectDrmId;

    public Object packageConfig;

    public Object scene;

    public Object clientId;

    public Object userId;

    public Object customData;

    public Object customFields;

    public Object ioTFeatureMap;
}
