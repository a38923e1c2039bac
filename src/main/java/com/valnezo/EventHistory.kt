/*
 * Groups history events into one ReportAggregator per event key and keeps a running count of
 * started events not yet completed, cancelled or failed. parse builds a JSON object holding each
 * key's non-empty aggregated history for the given AdMode.
 */
package com.valnezo

import org.json.JSONException
import org.json.JSONObject

class EventHistory internal constructor()
    : TypedReceiver<JSONObject>,
    RecordCallback<HistoryEvent> {
    /**
     * Insertion order is kept, so parse writes keys in the order they were first recorded.
     */
    private val records = LinkedHashMap<String, ReportAggregator>()
    private var eventCount = 0
    /**
     * COMPLETED, CANCELLED and FAILED decrement but never below zero, so an end with no matching
     * start is ignored; other types leave the count unchanged.
     */
    private fun updateCount(historyEvent: HistoryEvent) {
        when (historyEvent.type()) {
            HistoryEventType.STARTED -> eventCount++
            HistoryEventType.COMPLETED, HistoryEventType.CANCELLED, HistoryEventType.FAILED -> if (eventCount > 0) {
                eventCount--
            }
            else -> {}
        }
    }

    val count: Int
        get() = eventCount

    override fun onRecord(record: HistoryEvent) {
        val format = record.key()
        var history = records[format]
        if (history == null) {
            history = ReportAggregator()
            records[format] = history
        }
        // A key seen for the first time gets a fresh aggregator; the record is stored before the
        // count is updated.
        history.onRecord(record.toEntry(RecordFormatter()))
        updateCount(record)
    }


    @Throws(JSONException::class)
    override fun parse(mode: AdMode): JSONObject {
        val formatsHistory = JSONObject()
        val iterator: Iterator<Map.Entry<String?, ReportAggregator?>> =
            records.entries.iterator()
        while (iterator.hasNext()) {
            val (format, history) = iterator.next()!!
            val formatHistory = history!!.parse(mode)
            // Keys with empty history are left out, so the result can be empty even when
            // hasRecords is true.
            if (formatHistory.length() > 0) {
                formatsHistory.put(format, formatHistory)
            }
        }
        return formatsHistory
    }

    val hasRecords: Boolean
        get() = records.isNotEmpty()
}
