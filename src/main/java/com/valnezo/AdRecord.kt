/*
 * Holds one ad record whose fields are fixed at construction and read back through plain getters.
 * Its map method passes the whole record to an AdRecordMapper and returns that mapper's
 * AdRecordOutput, so the conversion logic lives outside this class.
 */
package com.valnezo

class AdRecord(
    private val recordType: AdFormat,
    private val advertiserBundleId: String,
    private val networkInstanceId: String,
    private val adProvider: AdProvider,
    private val adInstanceId: String
) {
    fun map(mapper: AdRecordMapper<AdRecord, AdRecordOutput>): AdRecordOutput {
        return mapper.convert(this)
    }

    fun getAdInstanceId(): String {
        return adInstanceId
    }

    fun getAdProvider(): AdProvider {
        return adProvider
    }

    fun getBundleId(): String {
        return advertiserBundleId
    }

    fun getNetworkInstanceId(): String {
        return networkInstanceId
    }

    fun getRecordType(): AdFormat {
        return recordType
    }
}
