// Stand-in for the GDT SDK's base of the native express ad loaders (load settings, listener checks, view extras).
package com.qq.e.comm.plugin.gdtnativead;

import android.content.Context;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.NEADI;
import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.VideoAd;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.ads.comm.plugin.util.NetworkUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public abstract class BaseNativeExpressLoader {

    public interface LoadListener {
        void onAdsLoaded(boolean refresh, Object loader, Object ads, List<NativeExpressADView> views, Object extra);

        void onError(int subCode, int code, boolean reported);
    }

    public final Context context;
    public final String posId;
    public final String traceId;
    public final String extra;
    public final AdItem2 adType;
    public final LoadParams config;
    public final ADSize size;
    public final boolean isRefresh;
    public final ReportInfo reportInfo;
    public NEADI neadi;

    public BaseNativeExpressLoader(Context context, String posId, String traceId, String extra, AdItem2 adType,
                                   LoadParams config, ADSize size, boolean refresh, ReportInfo reportInfo) {
        this.context = context;
        this.posId = posId;
        this.traceId = traceId;
        this.extra = extra;
        this.adType = adType;
        this.config = config;
        this.size = size;
        this.isRefresh = refresh;
        this.reportInfo = reportInfo;
    }

    public abstract void requestAds(JSONObject bodyJSON, LoadListener listener, boolean refresh);

    public boolean isListenerAvailable(LoadListener listener) {
        return listener != null;
    }

    /** Hands on to the SDK's skip rule for a loaded ad. */
    public boolean shouldSkipAd(VideoAd ad, LoadListener listener) {
        return NetworkUtil.shouldSkip(ad);
    }

    /** The view extras of an ad; none is named here, so the map starts empty. */
    public HashMap<String, Object> buildExtraMap(VideoAd ad) {
        return new HashMap<String, Object>();
    }
}
