// Stand-in for the mediation SDK's core check of a delivery flag.
package com.valnezo

open class EnabledResolver(val enabled: Boolean?) {
    fun resolve(): Result<Boolean?> = Result.success(enabled)
}
