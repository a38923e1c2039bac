// Stand-in for the mediation SDK's core VisibilityWaitReload.
package com.valnezo

import com.valnezo.mediationsdk.AdUnitInstance


open class VisibilityWaitReload(val p0: Any?, val currentAdUnit: AdUnitInstance, val reloadStart: Long?) {
}
