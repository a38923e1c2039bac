// Stand-in for the GDT SDK's bidding load result (the ad, its result code, bid price and bid details).
package com.qq.e.comm.plugin.adconfig;

public class AdResult<T> {

    private final T ad;
    private final int resultCode;
    private final int price;
    private final Integer sequence;
    private final String token;
    private final Integer cacheTime;
    private final String reason;

    public AdResult(T ad, int resultCode, int price, Integer sequence, String token, Integer cacheTime, String reason) {
        this.ad = ad;
        this.resultCode = resultCode;
        this.price = price;
        this.sequence = sequence;
        this.token = token;
        this.cacheTime = cacheTime;
        this.reason = reason;
    }

    public T getAd() {
        return ad;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getPrice() {
        return price;
    }

    public Integer getSequence() {
        return sequence;
    }

    public String getToken() {
        return token;
    }

    public Integer getCacheTime() {
        return cacheTime;
    }

    public String getReason() {
        return reason;
    }
}
