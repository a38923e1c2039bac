package com.valnezo

import com.common.decrypt_string
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A history of the performance of recent auctions.
 *
 * @param sizeLimit a size limit on the history. -1 denotes there is no limit, 0 disables the history
 */
class AuctionPerformanceHistory(private val sizeLimit: Int) {

    /**
     * The history.
     */
    private val items: MutableList<AuctionPerformanceItem> = CopyOnWriteArrayList()

    /**
     * `true` if the history keeps no items.
     */
    private val isDisabled
        get() = sizeLimit == 0

    /**
     * `true` if the history has a size limit.
     */
    private val hasSizeLimit
        get() = sizeLimit != -1

    /**
     * `true` if the history is full.
     */
    private val isFull
        get() = hasSizeLimit && items.size >= sizeLimit

    /**
     * Adds an item to the history.
     */
    fun add(auctionPerformanceItem: AuctionPerformanceItem?) {

        // A sizeLimit of 0 drops every item.
        if (isDisabled)
            return

        // Removes the oldest item before adding, so with a limit of 3 the size never exceeds 3. A
        // limit of -1 never removes anything.
        if (isFull)
            items.removeFirst()

        // A null item is still recorded, as NOT_SET, so it takes a slot.
        items.add(auctionPerformanceItem ?: AuctionPerformanceItem(AuctionData.Performance.NOT_SET))

    }

    /**
     * Returns a summary of the auction history.
     */
    fun getSummary(): String {
        // Uses enum ordinals, so reordering AuctionData.Performance changes the summary output.
        return items.map {
            it.performance.ordinal
        }.joinToString(decrypt_string.decrypt(intArrayOf(52727, 219)))
    }

}
