package com.valnezo

import androidx.lifecycle.ProcessLifecycleOwner

class ProcessLifecycleChecker : AdUnitFactory {
    // Any failure while reaching ProcessLifecycleOwner means it is not available
    override fun isLifecycleAvailable(): Boolean = runCatching {
        // Result unused. Only whether this call throws matters.
        ProcessLifecycleOwner.get()

        true
    }.getOrDefault(false)
}
