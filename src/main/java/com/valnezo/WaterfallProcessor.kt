/*
 * Answers waterfall questions for one auction request by sorting ad smashes on their instance
 * priority, lowest value first, and by checking whether each is processed, loading or available.
 * Routing builds a default or advanced router from the request's flags and feeds it smashes until
 * it reports completion.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronLog

class WaterfallProcessor<Smash : AdSmash<*>>(private val managerData: AuctionRequest) {
    /**
     * @return true если данный smash является следующим
     */
    fun isNextInWaterfall(smash: AdSmash<*>, waterfall: List<Smash>): Boolean {
        // retireve next smash
        val nextSmash = sortByPriority(waterfall).firstOrNull { candidate -> !candidate.isProcessed() }
        // current == next
        return smash == nextSmash
    }

    fun hasMinimumCount(waterfall: List<Smash>): Boolean {
        val readyCount = waterfall.count { smash -> smash.isLoading() }
        // Counts the loading smashes against the request's limit; for example, with a limit of 2
        // and two smashes already loading, it returns true.
        return readyCount >= managerData.maxSmashesToLoad
    }

    /**
     * сортирует сеть по приоритету
     */
    fun sortByPriority(waterfall: List<Smash>): List<Smash> {
        // sortedWith is stable and returns a new list, so smashes with equal priorities keep their
        // input order and the caller's list is left unchanged.
        return waterfall.sortedWith(PriorityComparator())
    }

    /***
     * @return первая по приоритету доступная сеть
     */
    fun findFirstAvailable(waterfall: List<Smash>): Smash? {
        val filteredWaterfall = sortByPriority(waterfall).find { smash -> smash.isAvailable() }
        return filteredWaterfall
    }

    fun buildRoutingResult(waterfall: List<Smash>): RoutingResult<Smash> {
        IronLog.INTERNAL.verbose(managerData.adUnit.name + decrypt_string.decrypt(intArrayOf(24979, 179, 228, 242, 231, 246, 225, 245, 242, 255, 255, 179, 224, 250, 233, 246, 169, 179)) + waterfall.size)
        val waterfallType =
            if (managerData.advancedLoading) WaterfallType.ADVANCED else WaterfallType.DEFAULT
        val router = WaterfallRouter.Factory.create(
            waterfallType,
            managerData.maxSmashesToLoad,
            managerData.showPriorityEnabled,
            waterfall
        )
        // Feeds smashes in the given list order, not priority order, and stops once the router is
        // complete, so later smashes are never added.
        for (smash in waterfall) {
            router.addSmash(smash)
            if (router.isComplete()) {
                break
            }
        }
        return RoutingResult(router)
    }

    private class PriorityComparator<T : AdSmash<*>> : Comparator<T> {
        override fun compare(lhs: T, rhs: T): Int {
            return compareValues(
                lhs.getInstanceData().getPriority(),
                rhs.getInstanceData().getPriority()
            )
        }
    }
}
