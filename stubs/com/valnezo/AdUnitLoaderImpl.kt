// Stand-in for the mediation SDK's core legacy placement loader (every placement is accepted).
package com.valnezo

import android.content.Context
import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.model.BasePlacement

open class AdUnitLoaderImpl : AdUnitLoader, AdUnitLoader.Listener {
    override fun createAdapter(
        ironSourceActivity: Context,
        placement: BasePlacement,
        adUnit: IronSource.AD_UNIT
    ): PlacementValidator.Result = PlacementValidator.Result(true)

    override fun canLoad(context: Context, basePlacement: BasePlacement, adUnit: IronSource.AD_UNIT): Boolean = true

    override fun onInitialized(context: Context, panelIdentifier: String, adUnit: IronSource.AD_UNIT) {}

    override fun onPlacementReady(context: Context, basePlacement: BasePlacement, adUnit: IronSource.AD_UNIT) {}
}
