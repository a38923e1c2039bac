/*
 * Groups incoming ad records into ReportBatch objects keyed by network instance ID, in first-seen
 * order, and emits them together as one JSONObject.
 */
package com.valnezo

import com.common.decrypt_string
import org.json.JSONObject

class ReportAggregator : TypedReceiver<JSONObject>, RecordCallback<AdRecord> {
    private val batches = LinkedHashMap<String, ReportBatch>()

    override fun onRecord(record: AdRecord) {
        // A batch is created the first time an ID appears; each record is mapped with a new
        // BidRequestMapper before being added.
        batches.getOrPut(record.getNetworkInstanceId()) { ReportBatch() }
            .add(record.map(BidRequestMapper()))
    }

    override fun parse(mode: AdMode): JSONObject {
        val result = JSONObject()
        batches.forEach { (instanceId, batch) ->
            val parsed = batch.parse(mode)
            // Batches that parse to nothing are skipped. Each key is cut before a fixed separator,
            // so two IDs sharing that prefix write to the same key and the later one wins.
            if (parsed.length() > 0) result.put(instanceId.substringBefore(decrypt_string.decrypt(intArrayOf(19683, 188))), parsed)
        }
        return result
    }
}
