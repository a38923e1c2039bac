// Stand-in for the Fyber SDK's IAlog.
package com.fyber.inneractive.sdk.util;

import com.valnezo.EventType;

public class IAlog {
    public static void f(String text, String text2, EventType eventType) {
    }
}
