// Stand-in for the Pangle SDK's Caller.
package com.bykv.vk.openvk.api.proto;

public class Caller {
    public <T> T call(int methodId, com.bykv.vk.openvk.api.proto.ValueSet args, Class<T> returnType) { return null; }
}
