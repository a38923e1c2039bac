// Stand-in for the GDT SDK's click handler that sends the click request and reads its response (declines here).
package com.qq.e.comm.plugin.chain;

import com.qq.e.comm.plugin.adinfo.AdExtraInfo;
import com.qq.e.comm.plugin.http.QuicResponse;

import org.json.JSONObject;

public class AdRequestHandler implements ChainHandler {

    private String requestId;

    /**
     * The response's status with its JSON body; a body that is not JSON gives the status alone.
     */
    public static AdExtraInfo parseResponse(AdRequestHandler owner, QuicResponse response, ClickContext config)
            throws Exception {
        int status = response.getStatusCode();
        String body = response.getBody();
        try {
            return new AdExtraInfo(status, new JSONObject(body));
        } catch (Exception e) {
            return new AdExtraInfo(status);
        }
    }

    public static String getRequestId(AdRequestHandler owner) {
        return owner == null ? null : owner.requestId;
    }
}
