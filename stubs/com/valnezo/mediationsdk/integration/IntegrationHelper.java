// Stand-in for the mediation SDK's core IntegrationHelper: integration checks are logged.
package com.valnezo.mediationsdk.integration;

import android.content.Context;

import com.valnezo.mediationsdk.logger.IronLog;

public class IntegrationHelper {
    public static void validateIntegration(Context context) {
        IronLog.INTERNAL.verbose("validateIntegration " + context.getPackageName());
    }
}
