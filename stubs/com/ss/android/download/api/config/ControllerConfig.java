// Stand-in for the Pangle downloader's ControllerConfig.
package com.ss.android.download.api.config;

public class ControllerConfig {
    public byte[] encrypt(byte[] data, int length) {
        return null;
    }
}
