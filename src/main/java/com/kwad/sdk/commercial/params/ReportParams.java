/*
 * Holds a base ratio, a sample rate and a fixed extra-info string. refreshSampleRate overwrites
 * sampleRate from the registered MonitorManager service when one is available, and otherwise
 * leaves it unchanged.
 */
package com.kwad.sdk.commercial.params;

import com.common.decrypt_string;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.MonitorManager;

public class ReportParams {
    public double baseRatio;
    public double sampleRate;
    public String extraInfo = decrypt_string.decrypt(new int[]{
            23693, 190, 163, 190, 163, 184, 188, 163, 188
    });

    public final void refreshSampleRate() {
        MonitorManager kwMonitorManager = ServiceProvider.get(MonitorManager.class);
        if (kwMonitorManager != null) {
            this.sampleRate = kwMonitorManager.getSampleRate();
        }
    }
}
