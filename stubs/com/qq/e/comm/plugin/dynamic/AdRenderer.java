// Stand-in for the GDT SDK's full-screen ad renderer (a dynamic template host with state, progress and reward).
package com.qq.e.comm.plugin.dynamic;

import android.view.View;

import com.qq.e.comm.plugin.adinfo.AdExtras;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.dysi.IGDTBiz;
import com.qq.e.dl.container.ContainerInterface;

import org.json.JSONObject;

public class AdRenderer extends DynamicLoadParams {

    public AdRenderer(ContainerInterface container, AdInfo3 adInfo, AdExtras extras) {
        super(container, adInfo, extras);
    }

    public void setActionHandler(DynamicActionHandler handler) {
        setCallback(handler);
    }

    public View getView() {
        return getRootView();
    }

    public void updateState(JSONObject state) {
        appendData(state);
    }

    public void updateProgress(long elapsedMs) {
        onTimerTick(elapsedMs);
    }

    /** No file here names an end-page node or flag of a template, so none is reported. */
    public boolean hasEndPage() {
        return false;
    }

    public void showEndPage() {
    }

    public void applyReward(int amount) {
        IGDTBiz biz = getBiz();
        if (biz != null) {
            biz.onReward(amount);
        }
    }

    public void destroy() {
        onDestroy();
    }
}
