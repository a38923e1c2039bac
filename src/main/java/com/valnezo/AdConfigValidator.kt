package com.valnezo

class AdConfigValidator(
    private val adm: String,
    private val adapterConfig: AdapterConfig?,
    private val isSDKInitialized: Boolean
) : Validator {
    /**
     * Checks run in order and the first failing one throws, so an uninitialized SDK is reported
     * before a missing config.
     */
    @Throws(ValidationException::class)
    override fun validate() {
        ensure(isSDKInitialized) {
            AdErrorFactory.createOctodenaryError()
        }
        ensure(adapterConfig != null) {
            AdErrorFactory.createQuindenaryError()
        }

        adapterConfig?.let { config ->
            // The ad markup has to match the configured load mode
            if (config.getLoadMode() == LoadMode.WITHOUT_MARKUP) {
                ensure(adm.isEmpty()) {
                    AdErrorFactory.createQuattuordenaryError()
                }
            }

            if (config.getLoadMode() == LoadMode.WITH_MARKUP) {
                ensure(adm.isNotEmpty()) {
                    AdErrorFactory.createSeptendenaryError()
                }
            }

            // Runs after the markup checks, so an unsupported mode only fails here when those two
            // checks passed.
            ensure(config.getLoadMode() != LoadMode.UNSUPPORTED) {
                AdErrorFactory.createQuindenaryError()
            }

            ensure(config.getName().isNotEmpty()) {
                AdErrorFactory.createSeptenaryError()
            }
        }
    }
}
