/*
 * Writes one entry for each of four ad formats (interstitial, rewarded, banner, native) into the
 * caller's map. Each entry is a new single-entry map holding the session depth that the
 * InstallTracker returns for that format. Any existing entries under the same decoded keys are
 * overwritten.
 */
package com.valnezo

import com.common.decrypt_string
import com.unity3d.mediation.LevelPlay

/**
 * Reports the session depth of each ad format, as tracked by the
 * [InstallTracker], into the output map.
 */
class AdAvailabilityReporter(
    private val sessionDepthService: InstallTracker,
) : AvailabilitySink {

    /**
     * Every key is decoded by decrypt_string on each call. All four inner maps use the same
     * decoded key, so only the depth value differs between them.
     */
    override fun addAdAvailability(output: MutableMap<String, Any?>) {
        output[decrypt_string.decrypt(intArrayOf(23342, 71, 64, 90, 75, 92, 93, 90, 71, 90, 71, 79, 66, ))] = mutableMapOf(decrypt_string.decrypt(intArrayOf(42801, 82, 69, 67, ))
            to sessionDepthService.getSessionDepth(LevelPlay.AdFormat.INTERSTITIAL),
            )

        output[decrypt_string.decrypt(intArrayOf(65469, 207, 216, 202, 220, 207, 217, 216, 217, 235, 212, 217, 216, 210, ))] = mutableMapOf(decrypt_string.decrypt(intArrayOf(42801, 82, 69, 67, ))
            to sessionDepthService.getSessionDepth(LevelPlay.AdFormat.REWARDED),
            )

        output[decrypt_string.decrypt(intArrayOf(49975, 85, 86, 89, 89, 82, 69, ))] = mutableMapOf(decrypt_string.decrypt(intArrayOf(42801, 82, 69, 67, ))
            to sessionDepthService.getSessionDepth(LevelPlay.AdFormat.BANNER),
            )

        output[decrypt_string.decrypt(intArrayOf(16922, 116, 123, 110, 115, 108, 127, 91, 126, ))] = mutableMapOf(decrypt_string.decrypt(intArrayOf(42801, 82, 69, 67, ))
            to sessionDepthService.getSessionDepth(LevelPlay.AdFormat.NATIVE_AD),
            )
    }
}
