// Stand-in for the mediation SDK's core AdItem.
package com.valnezo


open class AdItem {
    open fun getImpressionData(placementName: String?): com.valnezo.mediationsdk.impressionData.ImpressionData? = null
    open fun getName(): Unit {}
}
