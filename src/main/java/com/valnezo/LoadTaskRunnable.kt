/*
 * load passes ErrorSupplier to failIfNot together with whether a config was supplied.
 */
package com.valnezo

class LoadTaskRunnable(private val loadTaskConfig: AdInstanceConfig?) : Loadable {

    override fun load() {
        failIfNot(loadTaskConfig != null, ErrorSupplier)
    }
}
