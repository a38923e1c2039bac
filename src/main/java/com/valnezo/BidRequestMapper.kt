/*
 * Copies the four fields of an AdRecord into a new AdRecordOutput one by one, without changing
 * them.
 */
package com.valnezo

class BidRequestMapper: AdRecordMapper<AdRecord, AdRecordOutput> {
    override fun convert(input: AdRecord): AdRecordOutput {
        return AdRecordOutput(
            recordType = input.getRecordType(),
            advertiserBundleId = input.getBundleId(),
            adProvider = input.getAdProvider(),
            adInstanceId = input.getAdInstanceId()
        )
    }
}
