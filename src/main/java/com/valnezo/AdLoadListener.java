/*
 * Callbacks for ad loading: readiness, the loaded ad units with a cache flag and their
 * configuration, or a failure message.
 */
package com.valnezo;

import com.valnezo.mediationsdk.IronSource;

import java.util.List;

public interface AdLoadListener {

    void onReady();

    void onLoadAds(List<IronSource.AD_UNIT> adUnits, boolean isCache, AdConfigurations2 adConfig);

    void onFailed(String message);

}
