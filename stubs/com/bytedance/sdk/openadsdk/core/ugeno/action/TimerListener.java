// Stand-in for the Pangle ad SDK class TimerListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.action;

public class TimerListener {
    public TimerListener() {
    }
}
