// Stand-in for the EFS APM SDK's NetManager.
package com.efs.sdk.net;

public class NetManager {
    public static String getNetConfigManager() {
        return null;
    }
}
