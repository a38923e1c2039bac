/*
 * Holds one immutable set of optional ad settings: rewarded video, interstitial, banner and native
 * formats, plus application, test suite and ad quality settings. The constructor is private, so
 * instances come only from the nested builder. Its with* setters each assign one field and return
 * the same builder so calls chain, and build copies the current field references into a new
 * instance. Reassigning a builder field after build does not change an instance already built.
 * Both classes override toString: the builder prints all seven fields, while the outer class
 * prints only the four ad-format fields.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.adquality.AdQualityConfig

/**
 * The private constructor is reachable from the nested builder's build. No property is checked, so
 * any or all of them may be null.
 */
class AdConfigurations2 private constructor(
    // Rewarded video ad configurations
    val rewardedVideoConfigurations: AdConfigs3?,
    // Interstitial ad configurations
    val interstitialConfigurations: InterstitialConfig?,
    // Banner ad configurations
    val bannerConfigurations: AdConfigs2?,
    // Native ad configurations
    val nativeAdConfigurations: AdConfigs?,
    // App configurations
    val applicationConfigurations: ApplicationConfigurations?,
    // Test Suite configurations
    val testSuiteSettings: ControllerUrl?,
    // Ad quality configurations
    val adQualityConfigurations: AdQualityConfig?
) {

    /**
     * Every field defaults to null, so an untouched builder builds an instance with all seven
     * properties null. As a data class it also gets equals, hashCode and copy over all seven
     * fields. Its fields are public vars, so they can be set directly as well as through the with*
     * methods.
     */
    data class AdConfigurationsBuilder(
        // Rewarded video ad configurations
        var rewardedVideoConfigurations: AdConfigs3? = null,
        // Interstitial ad configurations
        var interstitialConfigurations: InterstitialConfig? = null,
        // Banner ad configurations
        var bannerConfigurations: AdConfigs2? = null,
        // Native ad configurations
        var nativeAdConfigurations: AdConfigs? = null,
        // App configurations
        var applicationConfigurations: ApplicationConfigurations? = null,
        // Test Suite settings
        var testSuiteSettings: ControllerUrl? = null,
        // Ad quality configurations
        var adQualityConfigurations: AdQualityConfig? = null
    ) {

        /**
         * Each with* setter stores its argument as given, so passing null clears that field.
         * Returning this allows chains such as
         * AdConfigurationsBuilder().withBannerConfigurations(b).withNativeAdConfigurations(n).build().
         */
        fun withTestSuiteSettings(testSuiteSettings: ControllerUrl?): AdConfigurationsBuilder {
            this.testSuiteSettings = testSuiteSettings
            return this
        }

        fun withRewardedVideoConfigurations(rewardedVideoConfigurations: AdConfigs3?): AdConfigurationsBuilder {
            this.rewardedVideoConfigurations = rewardedVideoConfigurations
            return this
        }

        fun withAdQualityConfigurations(adQualityConfigurations: AdQualityConfig?): AdConfigurationsBuilder {
            this.adQualityConfigurations = adQualityConfigurations
            return this
        }
        fun withNativeAdConfigurations(nativeAdConfigurations: AdConfigs?): AdConfigurationsBuilder {
            this.nativeAdConfigurations = nativeAdConfigurations
            return this
        }
        fun withBannerConfigurations(bannerConfigurations: AdConfigs2?): AdConfigurationsBuilder {
            this.bannerConfigurations = bannerConfigurations
            return this
        }
        fun withInterstitialConfigurations(interstitialConfigurations: InterstitialConfig?): AdConfigurationsBuilder {
            this.interstitialConfigurations = interstitialConfigurations
            return this
        }
        fun withApplicationConfigurations(applicationConfigurations: ApplicationConfigurations?): AdConfigurationsBuilder {
            this.applicationConfigurations = applicationConfigurations
            return this
        }
        /**
         * Arguments are passed by position in the constructor's parameter order. Reordering either
         * the constructor parameters or this list requires changing the other to match.
         */
        fun build(): AdConfigurations2 {
            return AdConfigurations2(
                rewardedVideoConfigurations,
                interstitialConfigurations,
                bannerConfigurations,
                nativeAdConfigurations,
                applicationConfigurations,
                testSuiteSettings,
                adQualityConfigurations
            )
        }

        /**
         * Alternates a label string from decrypt_string with each field value, in declaration
         * order, and closes with ')'. StringBuilder.append writes null fields as the text "null".
         */
        override fun toString(): String {
            return StringBuilder(decrypt_string.decrypt(intArrayOf(1779, 177, 134, 154, 159, 151, 150, 129, 219, 129,
                150, 132, 146, 129, 151, 150, 151, 165, 154, 151, 150, 156, 176, 156, 157, 149, 154, 148, 134, 129,
                146, 135, 154, 156, 157, 128, 206)))
                .append(rewardedVideoConfigurations)
                .append(decrypt_string.decrypt(intArrayOf(37373, 209, 221, 148, 147, 137, 152, 143, 142, 137, 148,
                    137, 148, 156, 145, 190, 146, 147, 155, 148, 154, 136, 143, 156, 137, 148, 146, 147, 142, 192)))
                .append(interstitialConfigurations)
                .append(decrypt_string.decrypt(intArrayOf(43347, 127, 115, 49, 50, 61, 61, 54, 33, 16, 60, 61, 53,
                    58, 52, 38, 33, 50, 39, 58, 60, 61, 32, 110)))
                .append(bannerConfigurations)
                .append(decrypt_string.decrypt(intArrayOf(12354, 110, 98, 44, 35, 54, 43, 52, 39, 3, 38, 1, 45, 44,
                    36, 43, 37, 55, 48, 35, 54, 43, 45, 44, 49, 127)))
                .append(nativeAdConfigurations)
                .append(decrypt_string.decrypt(intArrayOf(17787, 87, 91, 26, 11, 11, 23, 18, 24, 26, 15, 18, 20, 21,
                    56, 20, 21, 29, 18, 28, 14, 9, 26, 15, 18, 20, 21, 8, 70)))
                .append(applicationConfigurations)
                .append(decrypt_string.decrypt(intArrayOf(1016, 212, 216, 140, 157, 139, 140, 171, 141, 145, 140,
                    157, 171, 157, 140, 140, 145, 150, 159, 139, 197)))
                .append(testSuiteSettings)
                .append(decrypt_string.decrypt(intArrayOf(4337, 221, 209, 144, 149, 160, 132, 144, 157, 152, 133,
                    136, 178, 158, 159, 151, 152, 150, 132, 131, 144, 133, 152, 158, 159, 130, 204)))
                .append(adQualityConfigurations)
                .append(')')
                .toString()
        }
    }

    /**
     * After a label from decrypt_string, prints the rewarded, interstitial, banner and native
     * settings separated by newlines, then ')'. The application, test suite and ad quality
     * settings are left out of this text.
     */
    override fun toString(): String {
        return StringBuilder()
            .append(decrypt_string.decrypt(intArrayOf(38493, 62, 50, 51, 59, 52, 58, 40, 47, 60, 41, 52, 50, 51, 46,
                117, 87)))
            .append(rewardedVideoConfigurations)
            .append('\n')
            .append(interstitialConfigurations)
            .append('\n')
            .append(bannerConfigurations)
            .append('\n')
            .append(nativeAdConfigurations)
            .append(')')
            .toString()
    }
}
