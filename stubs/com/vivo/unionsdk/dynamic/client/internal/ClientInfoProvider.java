// Stand-in for the vivo union SDK's facts about the running client build.
package com.vivo.unionsdk.dynamic.client.internal;

public class ClientInfoProvider {
    private static final ClientInfoProvider INSTANCE = new ClientInfoProvider();
    private static final String VERSION = "4.8.7.0";
    private volatile boolean channelInfoSent;

    public static ClientInfoProvider getInstance() {
        return INSTANCE;
    }

    /** The built-in client is always there; a downloaded plugin would replace it. */
    public boolean isAvailable() {
        return true;
    }

    public boolean isChannelInfoSent() {
        return channelInfoSent;
    }

    public void setChannelInfoSent(boolean sent) {
        channelInfoSent = sent;
    }

    public String getVersion() {
        return VERSION;
    }

    public String getVersionInfo() {
        return "host " + VERSION;
    }
}
