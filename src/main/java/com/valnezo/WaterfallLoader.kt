/*
 * Chooses, instance by instance, which waterfall instances join a load selection: instances that
 * are not prioritized are added, and a prioritized one marks the selection completed. It overrides
 * handleInstance and isSelectionFull of Waterfall, so the completed flag on the WaterfallState
 * counts as full alongside the base class's own rule. Each decision is logged at verbose level,
 * prefixed with the ad unit name.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronLog

internal class WaterfallLoader(
    adUnitData: AdUnitData,
    waterfallInstances: WaterfallInstances
) : Waterfall(adUnitData, waterfallInstances) {

    override fun handleInstance(instance: AdInstance, loadSelection: WaterfallState) {
        // An instance that is not prioritized is added to the selection and leaves it open for
        // further instances.
        if (!instance.isPrioritized()) {
            val message = instance.adUnit().name +
                decrypt_string.decrypt(intArrayOf(27985, 113, 124, 113, 24, 63, 34, 37, 48, 63, 50, 52, 113)) +
                instance.instanceName() +
                decrypt_string.decrypt(intArrayOf(39944, 40, 32, 102, 103, 102, 37, 106, 97, 108, 108, 109, 122,
                    33, 40, 97, 123, 40, 122, 109, 105, 108, 113, 40, 124, 103, 40, 100, 103, 105, 108))
            IronLog.INTERNAL.verbose(message)
            loadSelection.prioritizedInstances.add(instance)
        } else {
            // Setting completed makes isSelectionFull report true from here on.
            loadSelection.completed = true
            // A prioritized instance is added only if the selection is still empty; for example,
            // with A already selected and prioritized B next, the selection stays [A], while an
            // empty selection becomes [B].
            val message = if (loadSelection.isEmpty()) {
                (decrypt_string.decrypt(intArrayOf(27197, 124, 89, 75, 92, 83, 94, 88, 89, 29, 113, 82, 92, 89, 84,
                    83, 90, 7, 29, 110, 73, 92, 79, 73, 84, 83, 90, 29, 73, 82, 29, 81, 82, 92, 89, 29, 95, 84, 89, 89,
                    88, 79, 29)) + instance.instanceName() +
                    decrypt_string.decrypt(intArrayOf(9095, 169, 167, 201, 232, 167, 232, 243, 239, 226, 245, 167,
                        238, 233, 244, 243, 230, 233, 228, 226, 244, 167, 240, 238, 235, 235, 167, 229, 226, 167, 235,
                        232, 230, 227, 226, 227, 167, 230, 243, 167, 243, 239, 226, 167, 244, 230, 234, 226, 167, 243,
                        238, 234, 226, 169)))
                    .also { loadSelection.prioritizedInstances.add(instance) }
            } else {
                decrypt_string.decrypt(intArrayOf(10726, 167, 130, 144, 135, 136, 133, 131, 130, 198, 170, 137, 135,
                    130, 143, 136, 129, 220, 198, 177, 137, 136, 193, 146, 198, 149, 146, 135, 148, 146, 198, 138, 137,
                    135, 130, 143, 136, 129, 198, 132, 143, 130, 130, 131, 148, 198)) + instance.instanceName() +
                    decrypt_string.decrypt(intArrayOf(34476, 140, 205, 223, 140, 205, 140, 194, 195, 194, 140, 206,
                        197, 200, 200, 201, 222, 140, 197, 223, 140, 206, 201, 197, 194, 203, 140, 192, 195, 205, 200,
                        201, 200))
            }
            IronLog.INTERNAL.verbose(
                instance.adUnit().name + decrypt_string.decrypt(intArrayOf(64583, 103, 106, 103)) + message
            )
        }
    }

    override fun isSelectionFull(loadSelection: WaterfallState): Boolean {
        // Full when the base rule says so or once a prioritized instance has completed the
        // selection.
        return super.isSelectionFull(loadSelection) || loadSelection.completed
    }

}
