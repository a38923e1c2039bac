// Stand-in for the mediation SDK's core MediationConfigParser: server data passes through unchanged, auction reports go out as GET requests.
package com.valnezo.mediationsdk;

import com.valnezo.mediationsdk.logger.IronLog;
import com.valnezo.mediationsdk.server.HttpFunctions;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public class MediationConfigParser {
    private static final MediationConfigParser INSTANCE = new MediationConfigParser();

    public static MediationConfigParser getInstance() {
        return INSTANCE;
    }

    public String processServerData(String serverData) {
        return serverData;
    }

    public String getDecryptedData(String serverData) {
        return serverData;
    }

    public Map<String, String> getServerParams(String serverData) {
        return Collections.emptyMap();
    }

    public String getServerUrl(String serverData) {
        return "";
    }

    public String formatAuctionUrl(String url, String adUnitName, String providerId, String metadata,
                                   String... values) {
        return url;
    }

    public void reportAuction(final String methodName, final String adUnitName, final String url) {
        new Thread(() -> {
            try {
                HttpFunctions.getStringFromURL(url);
            } catch (IOException e) {
                IronLog.INTERNAL.error(methodName + " " + adUnitName + ": " + e.getMessage());
            }
        }, "AuctionReport").start();
    }
}
