// Stand-in for the mediation SDK's core TimeoutFeature (a load timeout and its recovery strategy).
package com.valnezo

open class TimeoutFeature(
    open val timeoutInMills: Long = 0L,
    open val recoveryStrategy: RecoveryStrategy = RecoveryStrategy.AdFormatDefaults
)
