/*
 * Keeps one capping record per identifier in a concurrent map, so callers on several threads can
 * read and write it. checkCapping stores the record built from the config, getPlacement reports a
 * pacing cap while that record is unexpired, and resetCapping leaves the map unchanged.
 */
package com.valnezo

import com.common.decrypt_string

import java.util.concurrent.ConcurrentHashMap

class CappingManager2 : AdPlacementProvider, AdPlacementProvider.ProviderCallback {
    private val cappings = ConcurrentHashMap<String, CappingRecord>()

    /**
     * Expired records stay in the map but read as not capped.
     */
    override fun getPlacement(identifier: String) = (cappings[identifier]?.takeIf { !it.isExpired() }?.let { CapStatus(true, CappingType.PACING) })
        ?: CapStatus(false)

    override fun resetCapping(identifier: String) {
    }

    override fun checkCapping(identifier: String, cappingType: CappingType, cappingConfig: CappingConfig): Result<Unit> {
        // The identifier and cappingType are not used to build the record; only the config decides
        // its content.
        val result = cappingConfig.createRecord()
        if (result.isSuccess) {
            // A successful config without a record leaves the current capping untouched
            result.getOrNull()?.let { cappings[identifier] = it }
            return Result.success(Unit)
        }
        val error = result.exceptionOrNull()
        return if (error != null) Result.failure(error) else Result.success(Unit)
    }
}
