// Stand-in for the mediation SDK's core LoadConfigMapper.
package com.valnezo


open class LoadConfigMapper {
    companion object {
        @JvmStatic fun fromAdConfigs(configs: AdConfigs2): AdStatus {
            val settings = configs.cappingConfig ?: return AdStatus(AdStatus.AdStatusKind.DEFAULT, 0L, 0L, -1L)
            return AdStatus(AdStatus.AdStatusKind.DEFAULT, settings.retryIntervalMs, settings.timeoutMs, -1L)
        }
    }
}
