/*
 * Checks ad load parameters before a load and returns the first problem as an IronSourceError, or
 * null when the parameters pass. The banner validator and the demand-only validator run their
 * checks in a fixed order and return on the first failure, so a caller gets one error even when
 * several checks would fail. A missing activity gives code 1060 with the ad format name put in
 * front of the message. Every other failure gives code 510 with a fixed message. Neither validator
 * keeps state beyond the format name passed to its constructor.
 */
package com.valnezo.mediationsdk.demandOnly

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronSourceError

/**
 * Interface for validating load parameters for various ad formats.
 * It provides a method to get an error indicating the reason why a load operation is not valid.
 */
internal interface LoadValidator {
    val error: IronSourceError?

    class BannerLoadValidator(private val adFormat: String) {
        fun validate(loadParams: LoadParams): IronSourceError? {
            // The parameters must be BannerLoadParams, because any other LoadParams subtype makes
            // this cast throw instead of returning an error.
            with(loadParams as LoadParams.BannerLoadParams) {
                if (this.activity() == null) {
                    return IronSourceError(
                        1060,
                        adFormat + decrypt_string.decrypt(intArrayOf(13312, 32, 119, 97, 115, 32, 105, 110, 105, 116,
                            105, 97, 108, 105, 122, 101, 100, 32, 97, 110, 100, 32, 108, 111, 97, 100, 101, 100, 32,
                            119, 105, 116, 104, 111, 117, 116, 32, 65, 99, 116, 105, 118, 105, 116, 121))
                    )
                }

                val banner = this.banner()
                if (banner == null) {
                    return IronSourceError(
                        510,
                        decrypt_string.decrypt(intArrayOf(57163, 6, 34, 56, 56, 34, 37, 44, 107, 41, 42, 37, 37, 46,
                            57, 107, 39, 42, 50, 36, 62, 63))
                    )
                }

                // A banner that exists but has been destroyed is rejected here, before its size is
                // read.
                if (banner.isDestroyed) {
                    return IronSourceError(
                        510,
                        decrypt_string.decrypt(intArrayOf(40632, 250, 217, 214, 214, 221, 202, 152, 212, 217, 193,
                            215, 205, 204, 152, 209, 203, 152, 220, 221, 203, 204, 202, 215, 193, 221, 220))
                    )
                }

                val size = banner.size
                if (size == null) {
                    return IronSourceError(
                        510,
                        decrypt_string.decrypt(intArrayOf(21098, 39, 3, 25, 25, 3, 4, 13, 74, 8, 11, 4, 4, 15, 24, 74,
                            25, 3, 16, 15))
                    )
                }

                val description = size.getDescription()
                // The height and width are checked only when the description matches this fixed
                // value, and any other description passes with any dimensions. Example: with a
                // matching description, height 50 and width 0 fails because the width is <= 0.
                if (decrypt_string.decrypt(intArrayOf(22142, 61, 43, 45, 42, 49, 51)) === description &&
                    (size.getHeight() <= 0 || size.getWidth() <= 0)
                ) {
                    return IronSourceError(
                        510,
                        decrypt_string.decrypt(intArrayOf(9989, 80, 107, 118, 112, 117, 117, 106, 119, 113, 96, 97, 37,
                            103, 100, 107, 107, 96, 119, 37, 118, 108, 127, 96, 43, 37, 77, 96, 108, 98, 109, 113, 37,
                            100, 107, 97, 37, 114, 108, 97, 113, 109, 37, 104, 112, 118, 113, 37, 103, 96, 37, 103,
                            108, 98, 98, 96, 119, 37, 113, 109, 100, 107, 37, 53))
                    )
                }

                if (this.instanceId() == null) {
                    return IronSourceError(
                        510,
                        decrypt_string.decrypt(intArrayOf(9666, 143, 171, 177, 177, 171, 172, 165, 226, 171, 172, 177,
                            182, 163, 172, 161, 167, 226, 139, 166))
                    )
                }

                // Null or empty server data is rejected only when isOptional() is true. With
                // isOptional() false, empty server data passes.
                if (serverData().isNullOrEmpty() && isOptional())
                    return IronSourceError(
                        510,
                        decrypt_string.decrypt(intArrayOf(46944, 45, 9, 19, 19, 9, 14, 7, 64, 1, 4, 13))
                    )
            }
            // Null means every check above passed.
            return null
        }
    }

    class DemandOnlyLoadValidator(private val adFormat: String) {
        /**
         * Runs the banner checks minus the banner and size checks, in the same order: activity,
         * then instance ID, then server data.
         */
        fun validate(loadParams: LoadParams.DemandOnlyLoadParams): IronSourceError? {
            with(loadParams) {
                val activity = this.activity()
                if (activity == null) {
                    return IronSourceError(
                        1060,
                        adFormat + decrypt_string.decrypt(intArrayOf(64121, 89, 14, 24, 10, 89, 16, 23, 16, 13, 16, 24,
                            21, 16, 3, 28, 29, 89, 24, 23, 29, 89, 21, 22, 24, 29, 28, 29, 89, 14, 16, 13, 17, 22, 12,
                            13, 89, 56, 26, 13, 16, 15, 16, 13, 0))
                    )
                }

                val instanceId = this.instanceId()
                if (instanceId == null) {
                    return IronSourceError(
                        510,
                        decrypt_string.decrypt(intArrayOf(44355, 14, 42, 48, 48, 42, 45, 36, 99, 42, 45, 48, 55, 34, 45,
                            32, 38, 99, 10, 39))
                    )
                }

                if (serverData().isNullOrEmpty() && isOptional())
                    return IronSourceError(
                        510,
                        decrypt_string.decrypt(intArrayOf(38865, 156, 184, 162, 162, 184, 191, 182, 241, 176, 181, 188))
                    )
            }
            return null
        }
    }
}
