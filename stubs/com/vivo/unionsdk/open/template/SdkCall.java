// Stand-in for the vivo union SDK's named call, sent through the client registry's proxy.
package com.vivo.unionsdk.open.template;

import android.content.Context;

import com.vivo.unionsdk.client.loader.ClientRegistry;

import java.util.HashMap;
import java.util.Map;

public class SdkCall {
    private final String call;
    private final Map<String, String> callParams = new HashMap<String, String>();
    private Context context;
    private SdkCallback callback;

    private SdkCall(String call) {
        this.call = call;
    }

    public static SdkCall newCall(String call) {
        return new SdkCall(call);
    }

    public SdkCall withContext(Context context) {
        this.context = context;
        return this;
    }

    public SdkCall setCallback(SdkCallback callback) {
        this.callback = callback;
        return this;
    }

    public SdkCall addParam(String key, String value) {
        callParams.put(key, value);
        return this;
    }

    public void call() {
        ClientRegistry.getInstance().getProxyClient().doCall(this);
    }

    public String getCall() {
        return call;
    }

    public Context getContext() {
        return context;
    }

    public SdkCallback getCallback() {
        return callback;
    }

    public Map<String, String> getCallParams() {
        return callParams;
    }
}
