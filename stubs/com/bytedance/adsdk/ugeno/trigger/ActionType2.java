// Stand-in for the Pangle SDK's ActionType2.
package com.bytedance.adsdk.ugeno.trigger;

public class ActionType2 {
    public ActionType2(String a0) {
    }

    public ActionType2() {
    }
}
