/*
 * Adapts an ImpressionDataListener to a LevelPlayImpressionDataListener. Each successful
 * impression is forwarded as LevelPlayImpressionData, and impressions whose allData is null are
 * skipped.
 */
package com.valnezo

import com.valnezo.mediationsdk.impressionData.ImpressionData
import com.valnezo.mediationsdk.impressionData.ImpressionDataListener
import com.unity3d.mediation.impression.LevelPlayImpressionData
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener

class PluginHost(
    val listener: LevelPlayImpressionDataListener
) : ImpressionDataListener {
    override fun onImpressionSuccess(impressionData: ImpressionData) {
        if (impressionData.allData != null) {
            val data = LevelPlayImpressionData(impressionData.allData)
            listener.onImpressionSuccess(data)
        }
    }

    /**
     * Equality and hashCode depend only on the wrapped listener. Two hosts built around the same
     * listener therefore compare equal, so a collection can find or remove a wrapper by its
     * listener alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PluginHost) return false
        return listener == other.listener
    }

    override fun hashCode(): Int = listener.hashCode()
}
