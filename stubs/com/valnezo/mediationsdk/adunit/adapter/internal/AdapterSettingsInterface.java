// Stand-in for the mediation SDK's core AdapterSettingsInterface (adapter-declared needs per ad unit).
package com.valnezo.mediationsdk.adunit.adapter.internal;

import com.valnezo.mediationsdk.IronSource;

public interface AdapterSettingsInterface {
    boolean isUsingActivityBeforeImpression(IronSource.AD_UNIT adUnit);
}
