// Stand-in for the Pangle ad SDK class EventListener (members from its callers).
package com.bykv.vk.openvk.api.proto;

public class EventListener {
    public EventListener() {
    }
    public void onEvent(int eventId, Object data) {}
    public com.bykv.vk.openvk.api.proto.ValueSet onEvent(int eventId, com.bykv.vk.openvk.api.proto.Result result) { return null; }
}
