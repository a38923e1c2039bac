/*
 * String constants naming network information entries: capabilities, download speed, upload speed
 * and a VPN flag.
 */
package com.valnezo;

public class NetworkInfoKeys {
    public static final String NETWORK_CAPABILITIES_KEY = "networkCapabilities";
    public static final String DOWNLOAD_SPEED_KEY = "downloadSpeed";
    public static final String UPLOAD_SPEED_KEY = "uploadSpeed";
    public static final String HAS_VPN_KEY = "hasVPN";
}
