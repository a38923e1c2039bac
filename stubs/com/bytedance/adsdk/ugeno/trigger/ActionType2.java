// Stand-in for the Pangle UGeno SDK's named trigger kind.
package com.bytedance.adsdk.ugeno.trigger;

import android.content.Context;

import com.bytedance.adsdk.ugeno.gesture.ViewAction;

public abstract class ActionType2 {
    private final String name;

    public ActionType2(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract ViewAction create(Context context);
}
