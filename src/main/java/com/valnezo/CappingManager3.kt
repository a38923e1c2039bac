/*
 * Applies pacing caps per placement identifier. checkCapping stores the CapConfig from a
 * successful CappingConfig result in cappingStates. resetCapping writes the current time to the
 * repository, but only for identifiers that already have a config. getPlacement reports capped
 * with PACING while less than the config's interval has passed since that stored time, and not
 * capped when there is no config or no stored time.
 */
package com.valnezo

import com.valnezo.AdPlacementProvider.ProviderCallback

internal class CappingManager3(private val currentTimeProvider: TimeProvider, private val repository: CappingRepository) :
    AdPlacementProvider, ProviderCallback {

    val cappingStates = mutableMapOf<String, CapConfig>()

    override fun getPlacement(identifier: String): CapStatus =
        cappingStates[identifier]?.let { cap -> getStatus(cap, identifier) } ?: CapStatus(false)

    override fun resetCapping(identifier: String) {
        cappingStates[identifier] ?: return
        repository.setTime(currentTimeProvider.currentTimeMillis(), identifier)
    }

    override fun checkCapping(
        identifier: String,
        cappingType: CappingType,
        cappingConfig: CappingConfig
    ): Result<Unit> {
        return cappingConfig.getResult()
            .map {
                // A failed result skips this block and is returned unchanged; a null config leaves
                // any earlier entry for the identifier in place.
                it?.let { item ->
                    cappingStates.put(identifier, item)
                }
                Unit
            }
    }

    private fun getStatus(item: CapConfig, placementId: String): CapStatus {
        return if (isCapActive(item, placementId)) {
            CapStatus(true, CappingType.PACING)
        } else {
            CapStatus(false)
        }
    }

    private fun isCapActive(item: CapConfig, placementId: String): Boolean {
        val lastShown = repository.getTime(placementId) ?: return false
        // Example: stored time 1000, now 4000 and interval 5000 give 3000 < 5000, so the placement
        // is capped; a gap equal to the interval is not capped.
        if (currentTimeProvider.currentTimeMillis() - lastShown < item.intervalMillis()) {
            return true
        } else {
            return false
        }
    }
}
