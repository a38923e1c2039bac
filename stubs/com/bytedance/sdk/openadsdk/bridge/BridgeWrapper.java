// Stand-in for the Pangle ad SDK class BridgeWrapper (members from its callers).
package com.bytedance.sdk.openadsdk.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

public class BridgeWrapper implements Bridge {
    private final Bridge target;

    public BridgeWrapper() {
        this(null);
    }
    public BridgeWrapper(Bridge target) {
        this.target = target;
    }
    @Override
    public <T> T call(int methodId, ValueSet args, Class<T> callType) {
        return target == null ? null : target.call(methodId, args, callType);
    }
    @Override
    public ValueSet values() {
        return target == null ? null : target.values();
    }
}
