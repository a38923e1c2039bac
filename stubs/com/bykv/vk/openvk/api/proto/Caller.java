// Stand-in for the Pangle SDK's Caller.
package com.bykv.vk.openvk.api.proto;

public class Caller {
    public <T> T call(int p0, com.bykv.vk.openvk.api.proto.ValueSet p1, Class<T> p2) { return null; }
}
