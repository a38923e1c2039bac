package com.valnezo

/**
 * This class manages the capping of placements.
 *
 * It implements [AdPlacementProvider] and [AdPlacementProvider.ProviderCallback], which provide the methods
 * to store a capping configuration per identifier, to check whether an identifier is capped and to
 * count a show of an identifier.
 *
 * @property currentTimeProvider A [CurrentTimeProvider] that is responsible for getting the current time
 * @property serviceDataRepository Stores the number of shows and the capping threshold time per identifier
 */
class CappingManager(private val currentTimeProvider: CurrentTimeProvider, private val serviceDataRepository: ServiceDataRepository) : AdPlacementProvider, AdPlacementProvider.ProviderCallback {

    /**
     * A map storing configuration settings for each placement identifier.
     *
     * Each entry consists of a placement identifier as the key and an instance of [CappingConfig]
     * as the value. This map is used to manage and retrieve capping configurations for placements.
     */
    private val configs = mutableMapOf<String, CappingConfig2>()

    /**
     * Stores the provider's configuration under the identifier, replacing any earlier one. A
     * successful result with a null value keeps the old entry and still reports success, and a
     * failure leaves the stored configuration unchanged.
     */
    override fun checkCapping(
        identifier: String,
        cappingType: CappingType,
        cappingConfig: CappingConfig,
    ): Result<Unit> {
        val config = cappingConfig.getConfig()
        if (config.isSuccess) {
            config.getOrNull()?.let { configuration ->
                configs[identifier] = configuration
            }
            return Result.success(Unit)
        } else {
            // A failed result always carries an exception, so the success fallback here is only
            // there to satisfy the nullable type.
            val exception = config.exceptionOrNull() ?: return Result.success(Unit)
            return Result.failure(exception)
        }
    }

    override fun getPlacement(identifier: String): CapStatus {
        // An identifier with no stored configuration is never capped, whatever counts the
        // repository holds for it.
        val config = configs[identifier] ?: return CapStatus(false)
        return if (isCapped(config, identifier)) {
            CapStatus(true, CappingType.CAPPING)
        } else {
            CapStatus(false)
        }
    }

    /**
     * Checks if the number of shows for a specific [identifier] has reached the capping limit
     * as defined in the provided [CappingConfig] while the saved capping threshold time has not passed yet.
     *
     * This method uses the [CappingState] of the [identifier] to determine if the
     * number of shows has met or exceeded the limit.
     *
     * @param cappingConfig The [CappingConfig] containing the maximum number of allowed shows.
     * @param identifier The identifier to check.
     * @return `true` if a threshold time is saved, the current time is before it and the number of shows
     * has reached or exceeded the limit, `false` otherwise.
     */
    private fun isCapped(cappingConfig: CappingConfig2, identifier: String): Boolean {
        val cappingState = currentState(identifier)
        // With no saved threshold the identifier has never started a capping window, so it is not
        // capped even if a show count exists.
        val currentTimeThreshold = cappingState.currentTimeThreshold ?: return false
        return cappingState.currentNumberOfShows >= cappingConfig.limit &&
            currentTimeProvider.currentTime() < currentTimeThreshold
    }

    /**
     * Retrieves the current capping state.
     *
     * This method generates a new [CappingState] object that encapsulates:
     * - The current system timestamp obtained from [currentTimeProvider].
     * - The current number of shows for the [identifier], loaded from the [serviceDataRepository].
     * - The saved capping threshold time for the [identifier], loaded from the [serviceDataRepository].
     *
     * @param identifier The identifier whose state is loaded.
     * @return A fresh [CappingState] snapshot reflecting the current capping status.
     */
    private fun currentState(identifier: String) = CappingState(
        currentTime = currentTimeProvider.currentTime(),
        currentNumberOfShows = serviceDataRepository.loadShowCount(identifier),
        currentTimeThreshold = serviceDataRepository.loadThresholdTime(identifier),
    )

    /**
     * Returns the current capping configurations.
     *
     * The returned map consists of:
     * - Keys: The identifier as a [String].
     * - Values: The corresponding [CappingConfig] settings for that identifier.
     *
     * @return A [Map] of [String] to [CappingConfig] representing all loaded capping configurations.
     */
    fun getConfigs(): Map<String, CappingConfig2> {
        // Returns the live mutable map behind a read-only type, so callers see later changes made
        // by checkCapping.
        return configs
    }

    /**
     * Counts one show and starts a new window when needed. Identifiers without a configuration are
     * ignored, so shows before the configuration arrives are not counted.
     */
    override fun resetCapping(identifier: String) {
        configs[identifier]?.let {
            val state = currentState(identifier)
            // A missing threshold compares as 0, so any real current time starts a new window. For
            // example, with interval 60 seconds at time 1000 ms, the threshold becomes 1000 +
            // 60000 = 61000 and the count restarts at 0.
            if (state.currentNumberOfShows == 0 || state.currentTime >= state.currentTimeThreshold ?: 0L) {
                val newThreshold =
                    state.currentTime + AdFormat2.toMillis(it.interval)
                serviceDataRepository.saveThresholdTime(newThreshold, identifier)
                // Resetting the local copy before the increment makes the first show of a new
                // window save a count of 1, not the old count plus one.
                state.currentNumberOfShows = 0
            }
            state.currentNumberOfShows++
            serviceDataRepository.saveShowCount(state.currentNumberOfShows, identifier)
        }
    }

    /**
     * Represents the current state of a capping process at a specific point in time.
     *
     * @property currentNumberOfShows The current count of how many times an action has been shown. This is a mutable variable.
     * @property currentTime The timestamp (in milliseconds) representing the current state.
     * @property currentTimeThreshold An optional timestamp (in milliseconds) representing the time limit.
     * Once the current time reaches this value, the capping is reset on the next show.
     */
    data class CappingState(
        var currentNumberOfShows: Int,
        var currentTime: Long,
        var currentTimeThreshold: Long?,
    )
}
