// Stand-in for the vivo ad SDK's global config (the media's source type).
package com.vivo.mobilead.manager.config;

public class SdkConfig {
    public static int sourceType;
}
