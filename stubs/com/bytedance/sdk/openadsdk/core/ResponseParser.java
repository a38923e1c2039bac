// Stand-in for the Pangle ad SDK class ResponseParser (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class ResponseParser {
    public ResponseParser() {
    }
    public static class ParseResult {
        public ParseResult() {
        }
        public com.bytedance.sdk.openadsdk.core.adconfig.AdResponse adResponse;
        // The SDK's parse of an ad answer is not in the repo and no file gives the answer's keys, so
        // it finds no ad in it.
        public static com.bytedance.sdk.openadsdk.core.ResponseParser.ParseResult parse(org.json.JSONObject json, com.bytedance.sdk.openadsdk.model.api.slot.AdSlot adSlot, Object extra) {
            ParseResult result = new ParseResult();
            result.adResponse = new com.bytedance.sdk.openadsdk.core.adconfig.AdResponse();
            return result;
        }
    }
}
