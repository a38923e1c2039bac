// Stand-in for the GDT SDK's extra request info (its collectors are not here, so the info is empty).
package com.qq.e.comm.plugin.extra;

import com.qq.e.comm.plugin.config5.ServiceLocator;

import org.json.JSONObject;

public class ExtraInfo {
    private static final ExtraInfo INSTANCE = new ExtraInfo();

    public static ExtraInfo getInstance() {
        return INSTANCE;
    }

    public JSONObject build(ServiceLocator locator) {
        return new JSONObject();
    }

    public boolean isEnabled(ServiceLocator locator) {
        return build(locator).length() > 0;
    }
}
