// Stand-in for the GDT SDK's page request of a container; no page server is reached here, so a load returns no pages.
package com.qq.e.comm.plugin.pagecache2;

import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.config4.AdItem;
import com.qq.e.comm.plugin.report.ReportContext;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.util.AdError;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class PageLoader {

    public interface Callback {
        void onSuccess(CharDecoderState result);

        void onError(AdError error);
    }

    private final String containerId;

    public PageLoader(String containerId) {
        this.containerId = containerId;
    }

    public void load(AdItem adItem, ReportContext context, LoadParams loadParams, Callback callback, ReportInfo reportInfo) {
        callback.onSuccess(new CharDecoderState(new CopyOnWriteArrayList<JSONObject>()));
    }
}
