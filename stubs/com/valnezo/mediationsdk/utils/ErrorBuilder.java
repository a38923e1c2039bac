// Stand-in for the mediation SDK's core ErrorBuilder (standard adapter errors).
package com.valnezo.mediationsdk.utils;

import com.valnezo.mediationsdk.logger.IronSourceError;

public class ErrorBuilder {
    public static final int ERROR_CODE_INIT_FAILED = 508;
    public static final int ERROR_CODE_LOAD_FAILED = 510;
    public static final int ERROR_CODE_NO_ADS_TO_SHOW = 509;
    public static final int ERROR_CODE_SHOW_FAILED = 1036;

    public static IronSourceError buildInitFailedError(String message, String adUnit) {
        return new IronSourceError(ERROR_CODE_INIT_FAILED, adUnit + " init failed: " + message);
    }

    public static IronSourceError buildLoadFailedError(String message) {
        return new IronSourceError(ERROR_CODE_LOAD_FAILED, message);
    }

    public static IronSourceError buildNoAdsToShowError(String adUnit) {
        return new IronSourceError(ERROR_CODE_NO_ADS_TO_SHOW, adUnit + " show failed: no ads to show");
    }

    public static IronSourceError buildShowFailedError(String adUnit, String message) {
        return new IronSourceError(ERROR_CODE_SHOW_FAILED, adUnit + " show failed: " + message);
    }
}
