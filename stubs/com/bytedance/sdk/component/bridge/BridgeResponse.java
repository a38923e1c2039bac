// Stand-in for the Pangle JS bridge's parsed call message.
package com.bytedance.sdk.component.bridge;

import android.text.TextUtils;

public class BridgeResponse {
    public int code;
    public String type;
    public String methodName;
    public String id;
    public String data;
    public String url;
    public String callbackId;
    public String params;

    public static Builder builder() {
        return new Builder();
    }

    public static BridgeResponse error(String id, int code) {
        BridgeResponse r = new BridgeResponse();
        r.id = id;
        r.code = code;
        return r;
    }

    // A message without a method name or type, or carrying an error code, is invalid.
    public static boolean isInvalid(BridgeResponse r) {
        return r == null || r.code != 0 || TextUtils.isEmpty(r.methodName) || TextUtils.isEmpty(r.type);
    }

    @Override
    public String toString() {
        return "BridgeResponse{type=" + type + ", method=" + methodName + ", id=" + id + ", callbackId=" + callbackId + "}";
    }

    public static class Builder {
        private final BridgeResponse r = new BridgeResponse();

        public Builder setType(String type) {
            r.type = type;
            return this;
        }

        public Builder setMethodName(String methodName) {
            r.methodName = methodName;
            return this;
        }

        public Builder setId(String id) {
            r.id = id;
            return this;
        }

        public Builder setValue(String data) {
            r.data = data;
            return this;
        }

        public Builder setUrl(String url) {
            r.url = url;
            return this;
        }

        public Builder setCallbackId(String callbackId) {
            r.callbackId = callbackId;
            return this;
        }

        public Builder setParams(String params) {
            r.params = params;
            return this;
        }

        public BridgeResponse build() {
            return r;
        }
    }
}
