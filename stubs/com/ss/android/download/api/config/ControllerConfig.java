// Stand-in for the Pangle downloader's ControllerConfig.
package com.ss.android.download.api.config;

public class ControllerConfig {
    public byte[] encrypt(byte[] p0, int p1) {
        return null;
    }
}
