package com.valnezo

import com.common.decrypt_string
import com.valnezo.lifecycle.LifecycleManager
import com.valnezo.mediationsdk.logger.IronLog

/**
 * Logs each change, then passes it to the shared LifecycleManager, which holds the observers.
 */
class LifecycleObserverRegistry : LifecycleObservable {
    override fun addObserver(observer: LifecycleCallbacks) {
        IronLog.INTERNAL.verbose(decrypt_string.decrypt(intArrayOf(57584, 177, 148, 148, 153, 158, 151, 208, 156, 153, 150, 149, 147, 137, 147, 156, 149, 208, 149, 134, 149, 158, 132, 208, 159, 146, 131, 149, 130, 134, 149, 130)))
        LifecycleManager.getInstance().addListener(observer)
    }

    /**
     * Registry holds no state of its own; removing works only through the same LifecycleManager
     * instance.
     */
    override fun removeObserver(observer: LifecycleCallbacks) {
        IronLog.INTERNAL.verbose(decrypt_string.decrypt(intArrayOf(5264, 194, 245, 253, 255, 230, 249, 254, 247, 176, 252, 249, 246, 245, 243, 233, 243, 252, 245, 176, 245, 230, 245, 254, 228, 176, 255, 242, 227, 245, 226, 230, 245, 226)))
        LifecycleManager.getInstance().removeListener(observer)
    }
}
