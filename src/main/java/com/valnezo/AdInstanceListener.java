package com.valnezo;

import com.valnezo.AdInstance;
import com.valnezo.mediationsdk.logger.IronSourceError;
import com.valnezo.mediationsdk.model.Placement;

/**
 * Callbacks for one ad instance's lifecycle. Every method receives the instance it concerns, and
 * load failures also carry the error.
 */
public interface AdInstanceListener {
    void onAdReady(AdInstance adInstance);
    void onAdLoadFailed(IronSourceError error, AdInstance adInstance);

    void onAdOpened(AdInstance adInstance);
    void onAdShown(AdInstance adInstance, Placement placement);
    void onAdClicked(AdInstance adInstance);

    void onAdRewarded(AdInstance adInstance, Placement placement);
    void onAdClosed(AdInstance adInstance);
    void onAdStarted(AdInstance adInstance);
    void onAdEnded(AdInstance adInstance);
}
