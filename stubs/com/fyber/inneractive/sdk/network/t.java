// Stand-in for the Fyber SDK's t.
package com.fyber.inneractive.sdk.network;

import com.valnezo.EventType;

public class t {
    public static void a(EventType eventType) {
    }
}
