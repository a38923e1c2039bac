// Stand-in for the vivo union SDK's table of server addresses and escaped texts.
package com.vivo.unionsdk;

public class NamedEntry {
    /** The union servers; a setting ("vivo.union.server") points them elsewhere. */
    public static final String BASE_URL = baseUrl();

    public static String baseUrl() {
        return System.getProperty("vivo.union.server", "http://127.0.0.1:8080");
    }

    public static final String url = BASE_URL + "/shortcut/policy";
    public static final String PAY_INFO = BASE_URL + "/pay/info";
    public static final String MISS_ORDER_REPORT_URL = BASE_URL + "/order/miss/report";
    public static final String MISS_ORDER_REQUEST_URL = BASE_URL + "/order/miss/query";
    public static final String DATA_URL = BASE_URL + "/config/data";
    public static final String PAY_REPORT_URL = BASE_URL + "/pay/report";
    public static final String updateUrl = BASE_URL + "/plugin/update";
    public static final String fallbackUrl = BASE_URL + "/plugin/update/fallback";
    public static final String PLUGIN_CONFIG_URL = BASE_URL + "/plugin/config";

    /** Texts are kept as \\uXXXX escapes; this turns them back into characters. */
    public static String getString(String escaped) {
        return TextHelper.resolveText(escaped);
    }
}
