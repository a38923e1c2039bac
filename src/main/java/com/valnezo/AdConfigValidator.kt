/*
 * Checks in order that the SDK is initialized, that adapter settings exist, that the ad markup
 * fits the configured load mode, that the mode is supported and that the adapter name is
 * non-empty. Each failing condition goes to failIfNot with its own factory error, and load()
 * declares AdLoadException.
 */
package com.valnezo

class AdConfigValidator(
    private val adm: String,
    private val adapterConfig: AdNetworkSettings?,
    private val isSDKInitialized: Boolean
) : Loadable {
    @Throws(AdLoadException::class)
    override fun load() {
        failIfNot(isSDKInitialized) {
            AdErrorFactory.createOctodenaryError()
        }
        failIfNot(adapterConfig != null) {
            AdErrorFactory.createQuindenaryError()
        }

        // The remaining checks read the config, so they run only when it is non-null.
        adapterConfig?.let { config ->
            // The ad markup has to match the configured load mode
            if (config.getLoadMode() == LoadMode.WITHOUT_MARKUP) {
                failIfNot(adm.isEmpty()) {
                    AdErrorFactory.createQuattuordenaryError()
                }
            }

            if (config.getLoadMode() == LoadMode.WITH_MARKUP) {
                failIfNot(adm.isNotEmpty()) {
                    AdErrorFactory.createSeptendenaryError()
                }
            }

            // An UNSUPPORTED mode reports the same error as a missing config.
            failIfNot(config.getLoadMode() != LoadMode.UNSUPPORTED) {
                AdErrorFactory.createQuindenaryError()
            }

            failIfNot(config.adapterName.isNotEmpty()) {
                AdErrorFactory.createSeptenaryError()
            }
        }
    }
}
