// Stand-in for the GDT SDK's view lifecycle hooks of a dynamic ad script.
package com.qq.e.comm.plugin.dysi;

import org.json.JSONObject;

public interface IDynamicScriptLifecycle {

    void onViewCreate();

    void onViewDestroy();

    void onAppForeground();

    void onAppBackground();

    void onBindData(JSONObject data);

    void onStartAnimation(String name);

    void onTimerTick(long progress);
}
