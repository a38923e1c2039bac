// Stand-in for the GDT SDK's native express ad implementation (its ad, web view, state and event dispatch).
package com.qq.e.comm.plugin.gdtnativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.pi.NEADI;
import com.qq.e.comm.pi.NEADVI;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.webview.AdWebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ExpressAdImpl implements NEADVI {

    public AdWebView webView;
    public JSONObject traceInfo;
    public AdInfo3 adInfo;
    public int state;
    public View container;
    public Object payload;
    private final String posId;
    private final JSONObject extras;
    private ADListener listener;
    private DownloadConfirmListener downloadConfirmListener;
    private ADSize adSize;
    private int bidECPM = -1;
    private boolean destroyed;

    public ExpressAdImpl(String posId, AdInfo3 adInfo, View container, JSONObject traceInfo, JSONObject extras) {
        this.posId = posId;
        this.adInfo = adInfo;
        this.container = container;
        this.traceInfo = traceInfo;
        this.extras = extras;
    }

    public ExpressAdImpl(NEADI neadi, Context context, ViewGroup container, ADSize size, String posId,
                         String traceInfo, JSONObject traceInfoObj, HashMap<String, Object> extraMap) {
        this(posId, null, container, traceInfoObj, null);
        this.adSize = size;
    }

    public String getPosId() {
        return posId;
    }

    public JSONObject getExtras() {
        return extras;
    }

    @Override
    public void setAdListener(ADListener listener) {
        this.listener = listener;
    }

    /** Hands the event to the ad's listener, if one is set. */
    public void dispatch(int type, Object[] params) {
        if (listener != null) {
            listener.onADEvent(new ADEvent(type, params));
        }
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    @Override
    public String getApkInfoUrl() {
        return null;
    }

    @Override
    public int getECPM() {
        return bidECPM;
    }

    @Override
    public String getECPMLevel() {
        return null;
    }

    @Override
    public boolean isValid() {
        return !destroyed;
    }

    @Override
    public void reportAdNegative() {
    }

    @Override
    public void preloadVideo() {
    }

    /**
     * Render draws nothing and sends no event in this stub, unlike the SDK, where render ends in a
     * render-success or render-fail callback to the ad's listener.
     */
    @Override
    public void render() {
    }

    @Override
    public void sendLossNotification(int winPrice, int adnId, String secPrice) {
    }

    @Override
    public void sendLossNotification(Map<String, Object> loseReason) {
    }

    @Override
    public void sendWinNotification(int secPrice) {
    }

    @Override
    public void sendWinNotification(Map<String, Object> winInfo) {
    }

    @Override
    public void setAdSize(ADSize adSize) {
        this.adSize = adSize;
    }

    @Override
    public void setBidECPM(int bidPrice) {
        this.bidECPM = bidPrice;
    }

    @Override
    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        this.downloadConfirmListener = listener;
    }
}
