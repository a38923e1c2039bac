// Stand-in for the Turing risk SDK's ConfigInfo.
package com.tencent.turingfd.sdk.ams.au;

public class ConfigInfo {
    public Object name;

    public Object version;
}
