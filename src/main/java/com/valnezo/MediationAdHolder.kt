/*
 * Reports foreground time. The start method builds an AppForegroundTimer around the given
 * lifecycle service and an AdditionalDataTask. When that task runs, it adds its timestamp to fresh
 * mediation additional data and logs the result as a FOREGROUND_TIME event.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronLog
import com.valnezo.mediationsdk.utils.IronSourceUtils

import org.json.JSONException

internal class MediationAdHolder {
    private var adapter: AppForegroundTimer? = null
    fun start(applicationLifecycleService: ActivityCallback) {
        adapter = AppForegroundTimer(applicationLifecycleService, AdditionalDataTask())
    }

    inner class AdditionalDataTask : TimestampTask() {
        override fun run() {
            val mediationAdditionalData = IronSourceUtils.getMediationAdditionalData(false)
            val key = decrypt_string.decrypt(intArrayOf(33836, 72, 89, 94, 77, 88, 69, 67, 66))
            try {
                // If storing the timestamp throws, the exception is reported as a crash and
                // logged. The event is still built and logged afterwards.
                mediationAdditionalData.put(key, timestamp)
            } catch (e: JSONException) {
                ErrorReporter2.getInstance().reportCrash(e)
                IronLog.INTERNAL.error(e.toString())
            }
            val event = AnalyticsEvent(EventType.FOREGROUND_TIME, mediationAdditionalData)
            DisabledEventTracker.logEvent(event)
        }
    }
}
