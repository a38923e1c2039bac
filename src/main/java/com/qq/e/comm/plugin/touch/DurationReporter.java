/*
 * Decorates another ReportDataSource: it builds the delegate's AdConfig first, then adds a
 * duration read from per-position config and a value taken from a DefaultValueProvider.
 */
package com.qq.e.comm.plugin.touch;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config.AdConfig;
import com.qq.e.comm.plugin.config.provider.DefaultValueProvider;
import com.qq.e.comm.plugin.config.provider.ValueProvider;
import com.qq.e.comm.plugin.config5.ServiceLocator;

public class DurationReporter implements ReportDataSource {

    private final ReportDataSource delegate;
    private final int duration;
    private ValueProvider dataProvider;

    public DurationReporter(String suffix, ReportDataSource delegate) {
        this.delegate = delegate;
        // Read once at construction for the given suffix with a default of 0, so later config
        // changes do not reach this instance.
        this.duration = ServiceLocator.getInstance().getConfigReader().getIntForPos(decrypt_string.decrypt(new int[]{8649, 186, 162, 168, 186, 186, 186}), suffix, 0);
        initProvider();
    }

    private void initProvider() {
        dataProvider = new DefaultValueProvider();
    }

    @Override
    public AdConfig buildReportData() {
        AdConfig data = delegate.buildReportData();

        // Non-positive durations are reported as "-999": a configured 0 gives "-999", while 15
        // gives "15".
        data.duration = String.valueOf(duration <= 0 ? -999 : duration);
        data.providerValue = dataProvider.getValue();
        return data;
    }


}
