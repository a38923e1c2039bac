// Stand-in for the Kuaishou ad SDK class AdRequestTask (members from its callers).
package com.kwad.components.core.network;

public class AdRequestTask {
    public com.kwad.components.core.request.model.ImpInfo impInfo;
    public AdRequestTask() {
    }
    public AdRequestTask(com.kwad.components.core.request.model.ImpInfo info) {
        impInfo = info;
    }
    public com.kwad.components.core.request.AdRequest createAdRequest() { return buildRequest(); }
    public com.kwad.components.core.request.AdRequest buildRequest() { return new com.kwad.components.core.request.AdRequest(); }
    public com.kwad.sdk.core.network.NetworkRequest2 createRequest() { return createAdRequest(); }
    public com.kwad.sdk.core.response.model.BaseResultData parseData(java.lang.String body) throws org.json.JSONException {
        return parseResponse(body);
    }
    public com.kwad.sdk.core.response.model.AdResultData parseResponse(java.lang.String responseJson) throws org.json.JSONException {
        return com.kwad.sdk.core.response.model.AdResultData.createFromResponseJson(responseJson, impInfo != null ? impInfo.adScene : null);
    }
    // The request's body is posted to the server that the kwad.server setting names (this machine by
    // default) through the SDK's own HttpRequester. An HTTP status other than 200 reaches the callback
    // with that status (or, when no answer came, the requester's own code with the SDK's message for
    // it), an unreadable body as a parse error, and a served result other than 1 with its result code
    // and message.
    public void request(final com.kwad.sdk.core.network.NetworkCallback callback) {
        final com.kwad.sdk.core.network.NetworkRequest2 request = createRequest();
        com.kwad.sdk.core.network.HttpResponse response = com.kwad.sdk.core.network.http.HttpRequester.doPost(
                System.getProperty("kwad.server", "http://127.0.0.1/"), null, request.getBody());
        if (response.code != 200 || response.body == null) {
            callback.onError(request, response.code != 200 ? response.code : com.kwad.sdk.core.network.ErrorCodes.NETWORK_ERROR.errorCode,
                    response.code == com.kwad.sdk.core.network.ErrorCodes.TIMEOUT.errorCode ? response.body : com.kwad.sdk.core.network.ErrorCodes.NETWORK_ERROR.msg);
            return;
        }
        com.kwad.sdk.core.response.model.BaseResultData data;
        try {
            data = parseData(response.body);
        } catch (org.json.JSONException e) {
            callback.onError(request, com.kwad.sdk.core.network.ErrorCodes.PARSE_ERROR.errorCode, com.kwad.sdk.core.network.ErrorCodes.PARSE_ERROR.msg);
            return;
        }
        if (data.result != 1) {
            callback.onError(request, data.result, data.errorMsg);
            return;
        }
        callback.onSuccess(request, data);
    }
}
