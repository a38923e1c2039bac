/*
 * Forwards each of six j2 callbacks to a method on ah.a(), fetched on every call. It passes the
 * AdInfo through, and the error as well for the error callback. The method names do not match one
 * to one, and a(Placement, AdInfo) drops the placement and calls b with only adInfo.
 */
package com.valnezo;

import com.valnezo.mediationsdk.adunit.adapter.utility.AdInfo;
import com.valnezo.mediationsdk.logger.IronSourceError;
import com.valnezo.mediationsdk.model.Placement;

public class yj extends j2 {
    @Override
    public void a(final AdInfo adInfo) {
        ah.a().c(adInfo);
    }

    @Override
    public void a(final IronSourceError error, final AdInfo adInfo) {
        ah.a().a(error, adInfo);
    }

    @Override
    public void a(final Placement placement, final AdInfo adInfo) {
        ah.a().b(adInfo);
    }

    @Override
    public void c(final AdInfo adInfo) {
        ah.a().e(adInfo);
    }

    @Override
    public void d(final AdInfo adInfo) {
        ah.a().d(adInfo);
    }

    @Override
    public void g(final AdInfo adInfo) {
        ah.a().f(adInfo);
    }
}
