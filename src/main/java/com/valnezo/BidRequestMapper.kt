package com.valnezo

class BidRequestMapper: AdRecordMapper<AdRecord, AdRecordOutput> {
    /**
     * Only these four fields are copied into the output, unchanged.
     */
    override fun convert(input: AdRecord): AdRecordOutput {
        return AdRecordOutput(
            recordType = input.recordType,
            bundleId = input.bundleId,
            adProvider = input.adProvider,
            adInstanceId = input.adInstanceId
        )
    }
}
