/*
 * Holds a timeout in milliseconds and a recovery strategy as fixed TimeoutConfig values, given
 * directly or taken from a TimeoutFeature.
 */
package com.valnezo

class TimeoutRecoveryStrategy(timeoutInMills: Long, recoveryStrategy: RecoveryStrategy) : TimeoutConfig {

    constructor(
        feature: TimeoutFeature
    ) : this(
        timeoutInMills = feature.timeoutInMills,
        recoveryStrategy = feature.recoveryStrategy
    )

    override val timeoutMillis: Long = timeoutInMills

    override val recoveryStrategy: RecoveryStrategy = recoveryStrategy

}
