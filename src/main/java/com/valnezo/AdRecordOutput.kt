/*
 * Holds one ad record's format, advertiser bundle, provider and instance id, and converts itself
 * through a supplied mapper.
 */
package com.valnezo

class AdRecordOutput(
    val recordType: AdFormat,
    val advertiserBundleId: String,
    val adProvider: AdProvider,
    val adInstanceId: String
) {
    fun mapWith(mapper: AdRecordMapper<AdRecordOutput, AdEventRecord>): AdEventRecord {
        return mapper.convert(this)
    }
}
