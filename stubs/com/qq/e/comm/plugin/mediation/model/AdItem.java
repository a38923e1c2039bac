// Stand-in for the GDT SDK's mediation waterfall item (one network's placement, its price and load outcome).
package com.qq.e.comm.plugin.mediation.model;

import com.qq.e.mediation.interfaces.IBaseAd;

import java.util.Map;

public class AdItem {

    private final String mediationId;
    private final int price;
    private final Map<String, Object> params;
    private int status;
    private int errorCode;
    private String response;
    private Map<String, Object> extras;
    private long loadTime;
    private String posId;
    private String placementId;
    private String sessionId;
    private String extraJson;
    private String errorMessage;
    private int networkType;
    private int priority;
    private int thresholdFlag;
    private int cachedValue;
    private int cachedType;
    private boolean cacheEnabled;
    private boolean fromCache;
    private IBaseAd ad;
    private boolean bidding;
    private boolean selected;
    private int adjustedPrice;
    private int ecpmLevel;
    private float ecpmValue;
    private String adId;
    private String adzId;
    private String sourceName;

    /**
     * For a config entry (adconfig.AdItem), the item the page cache hands to the ad loader.
     */
    public AdItem() {
        this(null, 0, null);
    }

    public AdItem(String mediationId, int price, Map<String, Object> params) {
        this.mediationId = mediationId;
        this.price = price;
        this.params = params;
    }

    /**
     * A new request starts: the outcome of an earlier one is cleared.
     */
    public void onRequest() {
        status = 0;
        errorCode = 0;
        response = null;
        extras = null;
        loadTime = 0;
    }

    public String getMediationId() {
        return mediationId;
    }

    public int getPrice() {
        return price;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    /**
     * The bid value: this item's price.
     */
    public int getValue() {
        return price;
    }

    /**
     * The load outcome: this item's status (3 once loaded).
     */
    public int getLoadState() {
        return status;
    }

    public long getCostTime() {
        return loadTime;
    }

    public String getPosId() {
        return posId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getExtraJson() {
        return extraJson;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getNetworkType() {
        return networkType;
    }

    public int getPriority() {
        return priority;
    }

    public int getThresholdFlag() {
        return thresholdFlag;
    }

    public int getCachedValue() {
        return cachedValue;
    }

    public int getCachedType() {
        return cachedType;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public IBaseAd getAd() {
        return ad;
    }

    public void setAd(IBaseAd ad) {
        this.ad = ad;
    }

    public boolean isBidding() {
        return bidding;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Whether this item was selected as the round's winner.
     */
    public boolean isWinner() {
        return selected;
    }

    public void setAdjustedPrice(int adjustedPrice) {
        this.adjustedPrice = adjustedPrice;
    }

    public int getEcpmLevel() {
        return ecpmLevel;
    }

    public float getEcpmValue() {
        return ecpmValue;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdzId() {
        return adzId;
    }

    public String getSourceName() {
        return sourceName;
    }

    @Override
    public String toString() {
        return "AdItem{" + mediationId + ", price=" + price + ", status=" + status + "}";
    }
}
