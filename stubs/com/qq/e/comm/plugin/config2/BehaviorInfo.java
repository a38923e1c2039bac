// Stand-in for the GDT SDK's user behaviour info block of a request (its collector is not here, so the block is empty).
package com.qq.e.comm.plugin.config2;

import org.json.JSONObject;

public class BehaviorInfo {
    private static final BehaviorInfo INSTANCE = new BehaviorInfo();

    public static BehaviorInfo getInstance() {
        return INSTANCE;
    }

    public JSONObject toJson() {
        return new JSONObject();
    }
}
