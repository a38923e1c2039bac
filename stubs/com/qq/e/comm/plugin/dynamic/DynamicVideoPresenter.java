// Stand-in for the GDT SDK's dynamic video presenter (progress, overlay values, skip button and click handler of the video template).
package com.qq.e.comm.plugin.dynamic;

import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.dl.container.ContainerInterface;

import org.json.JSONObject;

public class DynamicVideoPresenter extends DynamicVideoBase {

    private long progress;
    private boolean skipShown;

    public DynamicVideoPresenter(ContainerInterface container, AdInfo3 adItem) {
        super(container, adItem);
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    /** The overlay values go to the template container. */
    public void setReportParams(JSONObject params) {
        dynamicContainer.setProperties(params);
    }

    public boolean isSkipEnabled() {
        return adItem.isSkipEnabled();
    }

    public int getSkipOffset() {
        return adItem.getSkipTime();
    }

    public void showSkipButton() {
        skipShown = true;
    }

    public void setActionHandler(DynamicActionHandler handler) {
        setCallback(handler);
    }
}
