// Stand-in for the Pangle ad SDK class EventListener (members from its callers).
package com.bykv.vk.openvk.api.proto;

public class EventListener {
    public EventListener() {
    }
    public void onEvent(int p0, Object p1) {}
    public com.bykv.vk.openvk.api.proto.ValueSet onEvent(int p0, com.bykv.vk.openvk.api.proto.Result p1) { return null; }
}
