// Stand-in for the vivo anti-fraud module's server config holder (no server id settings fetched).
package com.vivo.mobilead.antifraud.config;

public class ServerConfig {

    private static final ServerConfig INSTANCE = new ServerConfig();

    private volatile ServerIdInfo serverIdInfo;

    public static ServerConfig getInstance() {
        return INSTANCE;
    }

    public ServerIdInfo getServerIdInfo() {
        return serverIdInfo;
    }
}
