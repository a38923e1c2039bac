// Stand-in for the GDT SDK's page cache config result handed to the source loaders.
package com.qq.e.comm.plugin.flow.model;

public class AdResult<T> {
    private int code;
    private int status;
    private String detail;
    private T ad;
    private int price;
    private String adIdentifier;
    private int costTime;

    public AdResult() {
    }

    public AdResult(int code, int status, String detail) {
        this.code = code;
        this.status = status;
        this.detail = detail;
    }

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public String getDetail() {
        return detail;
    }

    public void setAd(T ad) {
        this.ad = ad;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setAdIdentifier(String adIdentifier) {
        this.adIdentifier = adIdentifier;
    }

    public void setCostTime(int costTime) {
        this.costTime = costTime;
    }

    public void setErrorCode(int code) {
        this.code = code;
    }

    public void setErrorMessage(String detail) {
        this.detail = detail;
    }
}
