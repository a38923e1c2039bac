/*
 * The callbacks keep no state and share none, so a subclass may override any subset of them and
 * the caller may fire them in any order. A callback that is not overridden ignores every argument
 * and returns normally after its log call. The two deprecated callbacks, for native loads and load
 * failures, follow the same pattern. Subclasses that still override them get a deprecation warning
 * from the compiler but behave the same at run time.
 */
package com.valnezo;

import com.common.decrypt_string;
import com.valnezo.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.valnezo.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.valnezo.mediationsdk.adunit.adapter.utility.AdInfo;
import com.valnezo.mediationsdk.logger.IronLog;
import com.valnezo.mediationsdk.logger.IronSourceError;
import com.valnezo.mediationsdk.model.Placement;

/**
 * Base class defining ad lifecycle event callbacks.
 * Each default implementation only logs a warning.
 */
public abstract class AdEventHandler {
    public void onAdapterInit() {
        // The message is produced by decrypt_string.decrypt when the call runs, because Java
        // evaluates the argument before warning() is entered. Each default callback therefore pays
        // for that step even if the logger discards warnings.
        IronLog.INTERNAL.warning(decrypt_string.decrypt(new int[]{52843,6,14,31,3,4,15,75,30,5,24,30,27,27,4,25,31,14,15}));
    }

    /**
     * Kept callable but marked deprecated. An override compiles with a warning, and the default
     * behaves exactly like the others.
     */
    @Deprecated
    public void onNativeAdLoaded(AdapterNativeAdData nativeAdData,
                                 AdapterNativeAdViewBinder adapterNativeAdViewBinder,
                                 AdInfo adInfo) {
        IronLog.INTERNAL.warning(decrypt_string.decrypt(new int[]{11980,161,169,184,164,163,168,236,185,162,191,185,188,188,163,190,184,169,168}));
    }

    @Deprecated
    public void onAdLoadFailed(IronSourceError ironSourceError) {
        IronLog.INTERNAL.warning(decrypt_string.decrypt(new int[]{43812,73,65,80,76,75,64,4,81,74,87,81,84,84,75,86,80,65,64}));
    }

    public void onAdapterReset() {
        IronLog.INTERNAL.warning(decrypt_string.decrypt(new int[]{22627,14,6,23,11,12,7,67,22,13,16,22,19,19,12,17,23,6,7}));
    }

    /**
     * The error and ad info are not inspected here, so a subclass must override this to react to a
     * failed show.
     */
    public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
        IronLog.INTERNAL.warning(decrypt_string.decrypt(new int[]{57016,213,221,204,208,215,220,152,205,214,203,205,200,200,215,202,204,221,220}));
    }

    public void onAdOpened(AdInfo adInfo) {
        IronLog.INTERNAL.warning(decrypt_string.decrypt(new int[]{45095,74,66,83,79,72,67,7,82,73,84,82,87,87,72,85,83,66,67}));
    }

    public void onAdClosed(AdInfo adInfo) {
        IronLog.INTERNAL.warning(decrypt_string.decrypt(new int[]{45437,16,24,9,21,18,25,93,8,19,14,8,13,13,18,15,9,24,25}));
    }

    /**
     * The placement is ignored by default. A subclass that grants rewards has to override this
     * method to see it.
     */
    public void onAdRewarded(Placement placement, AdInfo adInfo) {
        IronLog.INTERNAL.warning(decrypt_string.decrypt(new int[]{34006,187,179,162,190,185,178,246,163,184,165,163,166,166,185,164,162,179,178}));
    }

    public void onAdClicked(Placement placement, AdInfo adInfo) {
        IronLog.INTERNAL.warning(decrypt_string.decrypt(new int[]{54296,117,125,108,112,119,124,56,109,118,107,109,104,104,119,106,108,125,124}));
    }

    public void onAdEnded(AdInfo adInfo) {
        IronLog.INTERNAL.warning(decrypt_string.decrypt(new int[]{37094,139,131,146,142,137,130,198,147,136,149,147,150,150,137,148,146,131,130}));
    }

    public void onAdStarted(AdInfo adInfo) {
        IronLog.INTERNAL.warning(decrypt_string.decrypt(new int[]{12950,251,243,226,254,249,242,182,227,248,229,227,230,230,249,228,226,243,242}));
    }

    public void onAdShowSucceeded(AdInfo adInfo) {
        IronLog.INTERNAL.warning(decrypt_string.decrypt(new int[]{13870,67,75,90,70,65,74,14,91,64,93,91,94,94,65,92,90,75,74}));
    }

    public void onAdVisible(AdInfo adInfo) {
        IronLog.INTERNAL.warning(decrypt_string.decrypt(new int[]{31935,210,218,203,215,208,219,159,202,209,204,202,207,207,208,205,203,218,219}));
    }

    public void onAdExpired(AdInfo adInfo) {
        IronLog.INTERNAL.warning(decrypt_string.decrypt(new int[]{5830,171,163,178,174,169,162,230,179,168,181,179,182,182,169,180,178,163,162}));
    }

    /**
     * The availability flag is dropped by default, so both true and false produce the same single
     * warning.
     */
    public void onAdAvailabilityChanged(boolean isAdAvailable, AdInfo adInfo) {
        IronLog.INTERNAL.warning(decrypt_string.decrypt(new int[]{37075,190,182,167,187,188,183,243,166,189,160,166,163,163,188,161,167,182,183}));
    }
}
