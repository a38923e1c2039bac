// Stand-in for the mediation SDK's public API LevelPlayAdError.
package com.unity3d.mediation;

import com.valnezo.mediationsdk.logger.IronSourceError;

public class LevelPlayAdError {
    private final String adId;
    private final String adUnitId;
    private final int errorCode;
    private final String errorMessage;

    public LevelPlayAdError(String adId, String adUnitId, int errorCode, String errorMessage) {
        this.adId = adId;
        this.adUnitId = adUnitId;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public LevelPlayAdError(IronSourceError error, String adId, String adUnitId) {
        this(adId, adUnitId, error != null ? error.getErrorCode() : 0, error != null ? error.getErrorMessage() : null);
    }

    public String getAdId() {
        return adId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "LevelPlayAdError(adUnitId=" + adUnitId + ", errorCode=" + errorCode + ", errorMessage=" + errorMessage + ")";
    }
}
