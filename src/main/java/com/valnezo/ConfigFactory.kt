/*
 * Turns AdConfigs3 into an AdStatus. A manual flag outranks the settings' enabled flag, and the
 * interval and timeout are always copied.
 */
package com.valnezo

object ConfigFactory {
    fun createConfig(configs: AdConfigs3, isManual: Boolean): AdStatus {
        return buildConfig(configs, isManual)
    }

    private fun buildConfig(configs: AdConfigs3, isManual: Boolean): AdStatus {
        // The order of checks matters: with isManual true, the result is MANUAL even when settings
        // are disabled. With isManual false and settings disabled, the result is DISABLED.
        val kind = if (isManual) AdStatus.AdStatusKind.MANUAL
        else if (configs.settings().isEnabled()) AdStatus.AdStatusKind.ENABLED
        else AdStatus.AdStatusKind.DISABLED

        return AdStatus(kind, configs.settings().interval(), configs.settings().timeout(), -1L)
    }
}
