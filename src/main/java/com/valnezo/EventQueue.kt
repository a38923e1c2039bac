/*
 * Collects ad event records in insertion order and turns them into a JSONArray for one of two
 * modes. FULL emits the event parameters of every record not marked IGNORED. PARTIAL emits the
 * provider parameters of INITIAL records whose instance has no other non-IGNORED record.
 */
package com.valnezo

import org.json.JSONArray

class EventQueue : TypedReceiver<JSONArray> {
    /**
     * Grows only through add and is never cleared, so each parse call sees every record added so
     * far.
     */
    private val events = mutableListOf<AdEventRecord>()

    // Initial events whose instance has no other reported (non-ignored) event
    private fun getPendingEvents(): List<AdEventRecord> {
        val nonFinalEvents = events.filter { it.recordType != AdFormat.INITIAL && it.recordType != AdFormat.IGNORED }
        val finalAdInstanceIds = nonFinalEvents.map { it.adInstanceId }.toSet()
        // Example: instance 1 has an INITIAL and one other non-IGNORED record, and instance 2 has
        // an INITIAL and an IGNORED record; only instance 2's INITIAL is returned, since IGNORED
        // records do not count.
        val finalEvents = events.filter { it.recordType == AdFormat.INITIAL && !finalAdInstanceIds.contains(it.adInstanceId) }
        return finalEvents
    }

    private fun getNonFinalEvents(): List<AdEventRecord> {
        return events.filter { it.recordType != AdFormat.IGNORED }
    }

    fun add(event: AdEventRecord) {
        events.add(event)
    }

    override fun parse(mode: AdMode): JSONArray {
        // Both when blocks are exhaustive over AdMode, so a new mode must be handled in both.
        val events = when (mode) {
            AdMode.FULL -> getNonFinalEvents()
            AdMode.PARTIAL -> getPendingEvents()
        }

        val jsonElements = when (mode) {
            AdMode.FULL -> events.map { it.eventParams }
            AdMode.PARTIAL -> events.map { it.providerParams }
        }
        val jsonList = JSONArray(jsonElements)
        return jsonList
    }
}
