/*
 * Resolves capping settings from an optional enabled flag, limit and format. Each resolver first
 * runs a validation step, ValidationResult or EnabledResolver, and returns its failure unchanged
 * through a non-local return from the inline onFailure.
 */
package com.valnezo

class LimitedAdConfig(
    val enabled: Boolean?,
    val limit: Int? = null,
    val unit: AdFormat2? = null
) : CappingConfig {

    /**
     * Yields a value only when enabled is true and limit is set: enabled=true, limit=3 gives
     * TimeInterval(DEFAULT.withLimit(3)); enabled=false or no limit gives a successful null.
     */
    override fun resolveLimit(): Result<TimeInterval?> =
        resolveOf(AdFormat2.DEFAULT)
            .onFailure { return@resolveLimit Result.failure(it) }
            .map {
                if (enabled == true && limit != null) {
                    TimeInterval(AdFormat2.DEFAULT.withLimit(limit))
                } else {
                    null
                }
            }

    override fun resolveUnit(): Result<CappingConfig2?> =
        resolveOf(unit)
            .onFailure { return@resolveUnit Result.failure(it) }
            .map {
                // Needs all three inputs; a missing unit also gives a successful null.
                if (enabled == true && limit != null && unit != null) {
                    CappingConfig2(limit, unit)
                } else {
                    null
                }
            }

    override fun resolveEnabled(): Result<EnabledResult?> =
        EnabledResolver(enabled)
            .resolve()
            .onFailure { return@resolveEnabled Result.failure(it) }
            .map { enabled?.let { value -> EnabledResult(value) } }


    private fun resolveOf(unit: AdFormat2?): Result<Boolean> =
        ValidationResult(enabled, limit, unit).evaluate()
}
