/*
 * Builds one analytics event per report: the caller's list gets the base instances and the pending
 * parameters appended, is turned into JSON, stamped with the current time and tracked by the event
 * manager. Pending parameters from addEvents stay until clearPendingEvents runs, so they are
 * included in every report made before that.
 */
package com.valnezo

import com.common.decrypt_string
import org.json.JSONObject

open class AnalyticsEventReporter internal constructor(
    private val eventBaseData: ParamsProvider,
    private val eventsManager: EventManager,
    private val eventsMapper: AdRecordMapper<Int, Int>,
    private val currentTimeProvider: CurrentTimeProvider = CurrentTimeProvider.SystemClock2()
) : AdEvent2 {

    var pendingEvents: MutableList<InstanceParam> = ArrayList()

    override fun addEvents(vararg analyticsEventEntity: InstanceParam) {
        pendingEvents.addAll(analyticsEventEntity.toList())
    }

    override fun reportEvents(
        code: Int,
        arrayList: MutableList<InstanceParam>
    )  {
        // The caller's list is mutated in place. Any Exception thrown while building or tracking
        // the event is passed to ErrorReporter2 and printed, not rethrown.
        try {
            arrayList.addAll(eventBaseData.getInstances())
            arrayList.addAll(pendingEvents)

            val newEvent = AnalyticsEvent(
                eventsMapper.convert(code),
                currentTimeProvider.currentTimeMillis(),
                arrayList.buildJson(),
            )

            eventsManager.track(newEvent)
        } catch (e: Exception) {
            ErrorReporter2.instance.reportCrash(e)
            println(decrypt_string.decrypt(intArrayOf(521,69,102,110,91,108,100,102,125,108,41,117,41,76,113,106,108,121,125,96,102,103,51,41)) +"${e.message}")
        }
    }

    override fun clearPendingEvents() {
        pendingEvents.clear()
    }

    /**
     * Every entry populates the same map in list order: caller entries first, then base instances,
     * then pending ones.
     */
    private fun List<InstanceParam>.buildJson() =
        JSONObject(
            mutableMapOf<String, Any>().apply {
                this@buildJson.forEach { it.populate(this) }
            }
        )
}
