// Stand-in for the vivo ad SDK's server addresses; the host comes from the "vivoads.server" setting.
package com.vivo.mobilead.model;

public class HttpInterface {
    public static String SERVER = System.getProperty("vivoads.server", "http://127.0.0.1:8080");
    public static String URL_INTERFACE_FOR_URL_LOAD = SERVER + "/adx/ads";
    public static String URL_INTERFACE_FOR_CONFIG = SERVER + "/adx/config";
}
