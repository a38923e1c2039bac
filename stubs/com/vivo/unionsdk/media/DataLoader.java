// Stand-in for the vivo union SDK's request front door; it runs the SDK's HttpRequestTask on a worker
// thread, against the union server that the setting names (NamedEntry.baseUrl()).
package com.vivo.unionsdk.media;

import com.vivo.unionsdk.NamedEntry;
import com.vivo.unionsdk.utils.ThreadUtils;

import java.util.HashMap;
import java.util.Map;

public class DataLoader {
    private static final int POST = 0;
    private static final int GET = 1;

    public static void load(String url, Map<String, String> params, DataLoadListener listener, BaseParser parser) {
        ThreadUtils.runOnWorkerThread(new HttpRequestTask(copy(params), POST, route(url), listener, parser));
    }

    public static void load(String url, int method, Map<String, String> params, DataLoadListener listener, BaseParser parser) {
        ThreadUtils.runOnWorkerThread(new HttpRequestTask(copy(params), method, route(url), listener, parser));
    }

    public static void loadData(String url, Map<String, String> params, DataLoadListener listener, BaseParser parser) {
        load(url, params, listener, parser);
    }

    public static void request(String url, Map<String, String> params, DataLoadListener listener, BaseParser parser) {
        ThreadUtils.runOnWorkerThread(new HttpRequestTask(copy(params), GET, route(url), listener, parser));
    }

    /** Keeps the path and query, and sends the request to the configured server. */
    static String route(String url) {
        if (url == null) {
            return null;
        }
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        int path = url.indexOf('/', scheme + 3);
        return NamedEntry.baseUrl() + (path < 0 ? "" : url.substring(path));
    }

    private static HashMap<String, String> copy(Map<String, String> params) {
        return params == null ? null : new HashMap<String, String>(params);
    }
}
