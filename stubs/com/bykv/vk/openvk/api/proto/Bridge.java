// Stand-in for the Pangle proto API's Bridge: a call target addressed by method id.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int methodId, ValueSet args, Class<T> callType);

    ValueSet values();
}
