// Stand-in for the vivo ad SDK's base of a third-party native express ad adapter.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.IBidding;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.util.LoadResult;

public abstract class NativeExpressAdAdapter implements IBidding {
    protected final Context context;
    protected final AdParams params;
    protected final RequestInfo adInfo = new RequestInfo();
    protected boolean isValid;
    protected AdModel adModel;
    protected Object listener;
    protected VivoNativeExpressView nativeView;
    protected long startTime = System.currentTimeMillis();
    private LoadResult loadResult;

    /** Ids a request is reported under. */
    public static class RequestInfo {
        public String requestId;
        public String positionId;
        public String token;
    }

    public NativeExpressAdAdapter(Context context, AdParams params) {
        this.context = context;
        this.params = params;
        if (params != null) {
            adInfo.positionId = params.getPositionId();
        }
    }

    public void setListener(UnifiedVivoNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public int getPrice() {
        return adModel != null ? adModel.getEcpm() : 0;
    }

    public abstract void load();

    public abstract void loadBidAd(AdModel resultAd, long loadTime);

    public abstract void buildExpressView();

    /** The express width asked for in the params; 0 or less lets the ad take the full width. */
    protected int getExpressWidth(Context context, int width) {
        return width;
    }

    protected void notifyLoadResult(LoadResult result) {
        this.loadResult = result;
    }

    public LoadResult getLoadResult() {
        return loadResult;
    }

    public VivoNativeExpressView getNativeView() {
        return nativeView;
    }
}
