// Stand-in for the GDT SDK's network state manager.
package com.qq.ads.comm.plugin.util;

public class NetworkManager {

    public enum NetworkType {
        NONE, WIFI, MOBILE, NET_2G, NET_3G, NET_4G, MOBILE_3G, MOBILE_4G
    }
}
