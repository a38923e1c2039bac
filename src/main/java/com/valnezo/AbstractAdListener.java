/*
 * Supplies empty default implementations of many ad lifecycle callbacks, so a subclass overrides
 * only the events it needs. It also keeps one fallback AdInfo, created at construction, for
 * callers that receive a null info.
 */
package com.valnezo;

import com.valnezo.mediationsdk.adunit.adapter.utility.AdInfo;
import com.valnezo.mediationsdk.logger.IronSourceError;
import com.valnezo.mediationsdk.model.Placement;

public class AbstractAdListener {

    /**
     * Created once in the constructor and shared by every getInfoOrDefault call that receives
     * null, so those callers all get the same instance.
     */
    private AdInfo defaultInfo;

    public AbstractAdListener() {
        defaultInfo = new AdInfo();
    }

    /**
     * A non-null info is returned unchanged and only null is replaced, so callers can pass the
     * result on to handlers without a null check.
     */
    public AdInfo getInfoOrDefault(AdInfo info) {
        return info == null ? defaultInfo : info;
    }

    public void onAdClicked3(AdInfo adInfo) {
    }

    public void onAdClosed3(AdInfo adInfo) {
    }

    public void onAdLoadFailed3(IronSourceError ironSourceError) {
    }

    public void onAdOpened3(AdInfo adInfo) {
    }

    public void onAdReady3(AdInfo adInfo) {
    }

    public void onAdShowFailed3(IronSourceError ironSourceError, AdInfo adInfo) {
    }

    public void onAdShowSucceeded2(AdInfo adInfo) {
    }

    public void onAdAvailabilityChanged(boolean isAvailable, AdInfo adInfo) {
    }

    public void onAdReady2(AdInfo adInfo) {
    }

    public void onAdLoadFailed2(IronSourceError ironSourceError) {
    }

    public void onAdOpened2(AdInfo adInfo) {
    }

    public void onAdStarted() {
    }

    public void onAdClosed2(AdInfo adInfo) {
    }

    public void onAdEnded() {
    }

    public void onAdShowFailed2(IronSourceError error, AdInfo adInfo) {
    }

    public void onAdRewarded2(Placement placement, AdInfo adInfo) {
    }

    public void onAdClicked2(Placement placement, AdInfo adInfo) {
    }
}
