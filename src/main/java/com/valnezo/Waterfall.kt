/*
 * Chooses which ad instances to load and which to show by walking the instances in ascending
 * priority order. A factory picks the subclass from the ad unit's loader and parallel-load
 * settings. Subclasses only decide what happens to instances that are not excluded, loaded,
 * pending or skipped. runSelection builds a fresh WaterfallState on each call and stops once the
 * combined count of selected instances reaches the unit's maximum. selectInstanceToShow and
 * isLastInstance read the same sorted order without changing any state.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronLog

abstract class Waterfall(
    private val adUnitData: AdUnitData,
    private val waterfallInstances: WaterfallInstances,
) {
    companion object WaterfallFactory {
        fun create(
            adUnitData: AdUnitData,
            waterfallInstances: WaterfallInstances,
        ): Waterfall =
            when (if (adUnitData.isLoaderMode()) WaterfallMode.LOADER else WaterfallMode.STANDARD) {
                WaterfallMode.LOADER -> WaterfallLoader(adUnitData, waterfallInstances)
                WaterfallMode.STANDARD -> {
                    if (adUnitData.isParallelLoad()) {
                        ParallelWaterfall(adUnitData, waterfallInstances)
                    } else {
                        BiddingWaterfall(adUnitData, waterfallInstances)
                    }
                }
            }
    }

    data class WaterfallSlot(
        val instanceToShow: AdInstance?,
        val orderedInstances: List<AdInstance>,
    ) {
        override fun toString(): String =
            StringBuilder(
                decrypt_string.decrypt(
                    intArrayOf(
                        31286, 101, 94, 89, 65, 101, 83, 90, 83, 85, 66, 95, 89, 88, 30, 95, 88, 69, 66, 87, 88, 85, 83,
                        98, 89, 101, 94, 89, 65, 11,
                    ),
                ),
            ).append(instanceToShow)
                .append(
                    decrypt_string.decrypt(
                        intArrayOf(
                            23546, 214, 218, 149, 136, 158, 159, 136, 159, 158, 179, 148, 137, 142, 155, 148, 153, 159,
                            137, 199,
                        ),
                    ),
                ).append(orderedInstances).append(')').toString()
    }

    /**
     * Accumulates one selection pass: loaded instances go to standardInstances and pending ones to
     * deferredInstances, and subclasses may fill any list through handleInstance.
     */
    class WaterfallState {
        val prioritizedInstances = mutableListOf<AdInstance>()
        val standardInstances = mutableListOf<AdInstance>()
        val deferredInstances = mutableListOf<AdInstance>()
        var completed = false

        fun isEmpty() = getCount() == 0

        /**
         * Ignores standardInstances, so a state holding only already loaded instances still counts
         * as having no instances, even though isEmpty returns false.
         */
        fun hasNoInstances() = prioritizedInstances.isEmpty() && deferredInstances.isEmpty()

        fun getCount() = prioritizedInstances.size + standardInstances.size + deferredInstances.size
    }

    class PriorityComparator : Comparator<AdInstance> {
        override fun compare(
            a: AdInstance,
            b: AdInstance,
        ): Int = compareValues(a.getInstanceData().getPriority(), b.getInstanceData().getPriority())
    }

    /**
     * sortedWith is stable and returns a new list, so equal priorities keep their order from
     * waterfallInstances and the source list is not reordered.
     */
    private fun getSortedInstances(): List<AdInstance> =
        waterfallInstances.instances.sortedWith(PriorityComparator())

    // Returns true once enough instances have been selected.
    private fun processInstance(
        instance: AdInstance,
        state: WaterfallState,
    ): Boolean {
        val separator = decrypt_string.decrypt(
            intArrayOf(42135, 183, 186, 183, 222, 249, 228, 227, 246, 249, 244, 242, 183),
        )
        // Branch order matters: an excluded instance is skipped even if it is loaded, and a loaded
        // one is never counted as pending. Only instances that pass all four checks reach
        // handleInstance.
        when {
            instance.isExcluded() -> {
                IronLog.INTERNAL.verbose(
                    "${instance.getAdUnit().name}$separator${instance.getInstanceName()}" +
                        decrypt_string.decrypt(
                            intArrayOf(
                                21440, 224, 169, 179, 224, 166, 161, 169, 172, 165, 164, 224, 180, 175, 224, 172, 175,
                                161, 164,
                            ),
                        ),
                )
            }

            instance.isLoaded() -> {
                IronLog.INTERNAL.verbose(
                    "${instance.getAdUnit().name}$separator${instance.getInstanceName()}" +
                        decrypt_string.decrypt(
                            intArrayOf(4195, 67, 10, 16, 67, 2, 15, 17, 6, 2, 7, 26, 67, 15, 12, 2, 7, 6, 7),
                        ),
                )
                state.standardInstances.add(instance)
            }

            instance.isPending() -> {
                IronLog.INTERNAL.verbose(
                    "${instance.getAdUnit().name}$separator${instance.getInstanceName()}" +
                        decrypt_string.decrypt(
                            intArrayOf(8161, 193, 146, 149, 136, 141, 141, 193, 141, 142, 128, 133, 136, 143, 134),
                        ),
                )
                state.deferredInstances.add(instance)
            }

            // Instances for which this returns true are only logged and skipped.
            canLoadInstance(instance, waterfallInstances) -> {
                IronLog.INTERNAL.verbose(
                    "${instance.getAdUnit().name}$separator${instance.getInstanceName()}" +
                        decrypt_string.decrypt(
                            intArrayOf(
                                30129, 145, 216, 194, 145, 223, 222, 197, 145, 211, 212, 197, 197, 212, 195, 145, 197,
                                217, 208, 223, 145, 208, 221, 195, 212, 208, 213, 200, 145, 221, 222, 208, 213, 212,
                                213, 145, 216, 223, 194, 197, 208, 223, 210, 212, 194,
                            ),
                        ),
                )
            }

            else -> {
                handleInstance(instance, state)
            }
        }
        // Checked after every instance, including skipped ones. For example, with a maximum of 2
        // and the first two sorted instances already loaded, the count reaches 2 and the walk
        // stops.
        return isSelectionFull(state)
    }

    abstract fun handleInstance(
        instance: AdInstance,
        loadSelection: WaterfallState,
    )

    /**
     * Counts deferred and prioritized entries too, so pending instances use up slots just like
     * loaded ones.
     */
    open fun isSelectionFull(loadSelection: WaterfallState): Boolean {
        return loadSelection.getCount() >= adUnitData.getMaxLoadedInstances()
    }

    open fun canLoadInstance(
        instance: AdInstance,
        waterfallInstances: WaterfallInstances,
    ): Boolean {
        // The base class never skips through this branch; subclasses override it to keep instances
        // away from handleInstance.
        return false
    }

    /**
     * Unlike isSelectionFull, counts loaded instances across the whole list against the same
     * maximum, excluded ones included.
     */
    fun hasReachedCap(): Boolean =
        waterfallInstances.instances.count { it.isLoaded() } >= adUnitData.getMaxLoadedInstances()

    fun runSelection(): WaterfallState {
        IronLog.INTERNAL.verbose(
            "${adUnitData.adProperties.adFormat.name}${
                decrypt_string.decrypt(
                    intArrayOf(12588, 12, 91, 77, 88, 73, 94, 74, 77, 64, 64, 12, 95, 69, 86, 73, 22, 12),
                )
            }${waterfallInstances.instances.size}",
        )

        return WaterfallState().apply {
            // Walks instances in ascending priority order.
            for (inst in getSortedInstances()) {
                // Stops at the first instance that fills the selection, so later instances in the
                // sorted order are never examined.
                if (processInstance(inst, this)) break
            }
        }
    }

    /**
     * True only when the instance is the first non-excluded one in ascending priority order. If
     * every instance is excluded, the comparison is against null and yields false for any
     * instance.
     */
    fun isLastInstance(instance: AdInstance): Boolean =
        getSortedInstances()
            .firstOrNull { !it.isExcluded() } == instance

    /**
     * Picks the first loaded instance in priority order, or null when none is loaded, while
     * orderedInstances keeps every instance, excluded ones included.
     */
    fun selectInstanceToShow(): WaterfallSlot {
        val ordered = getSortedInstances()
        return WaterfallSlot(
            instanceToShow = ordered.firstOrNull { it.isLoaded() },
            orderedInstances = ordered,
        )
    }
}
