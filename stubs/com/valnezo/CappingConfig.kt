// Stand-in for the mediation SDK's core capping config of one placement (delivery, capping and pacing rules).
package com.valnezo

interface CappingConfig {
    fun resolveLimit(): Result<TimeInterval?>
    fun resolveUnit(): Result<CappingConfig2?>
    fun resolveEnabled(): Result<EnabledResult?>

    /** Delivery: a placement whose delivery flag is off gets a record that keeps it capped. */
    fun createRecord(): Result<CappingRecord?> =
        resolveEnabled().map { result -> if (result != null && !result.value) CappingRecord() else null }

    /** Capping: the show limit per unit of time. */
    fun getConfig(): Result<CappingConfig2?> = resolveUnit()

    /** Pacing: the minimum time between two shows. */
    fun getResult(): Result<CapConfig?> = resolveLimit().map { interval -> interval?.let { CapConfig(it) } }
}
