/*
 * Small set of list wrappers that can be chained, each exposing the items, a membership test and a
 * count. SortedCollection and UnionCollection recompute their items on each value() call.
 * BatchCollection reads its source once and then splits it into a first batch and a remainder.
 */
package com.valnezo

import java.util.Comparator

/**
 * A small RX-like tooling for "lists".
 */
internal sealed interface ItemCollection<T> {
    fun value(): List<T>
    fun contains(value: T): Boolean
    fun size(): Int

    /**
     * Sorts on every value() call; contains and size go straight to the source, since sorting
     * changes neither.
     */
    class SortedCollection<T>(
        private val source: ItemCollection<T>,
        private val comparator: Comparator<T>
    ) : ItemCollection<T> {
        override fun value(): List<T> = source.value().sortedWith(comparator)
        override fun contains(value: T): Boolean = source.contains(value)
        override fun size(): Int = source.size()
    }

    class UnionCollection<T>(
        private val firstList: ArrayList<T>,
        private val secondList: ArrayList<T>
    ) : ItemCollection<T> {
        /**
         * Builds a new concatenated list on each call and keeps duplicates, so an item present in
         * both lists counts twice in size().
         */
        override fun value(): List<T> = firstList + secondList
        override fun contains(value: T): Boolean = firstList.contains(value) || secondList.contains(value)
        override fun size(): Int = firstList.size + secondList.size
    }

    class BatchCollection<T>(
        collection: ItemCollection<T>,
        private val maxEventsPerBatch: Int
    ) : ItemCollection<T> {
        /**
         * Takes the items once at construction, so later changes to the source are not seen here.
         */
        private val items = collection.value()

        override fun value(): List<T> = items
        override fun contains(value: T): Boolean = items.contains(value)
        override fun size(): Int = items.size

        /**
         * Returns the remaining items after the first batch.
         */
        fun remainder(): List<T> = when (items.size <= maxEventsPerBatch) {
            true -> emptyList()
            false -> items.subList(maxEventsPerBatch, items.size)
        }

        /**
         * Returns the first batch (up to [maxEventsPerBatch] results).
         */
        fun firstBatch(): List<T> = items.subList(0, items.size.coerceAtMost(maxEventsPerBatch))
    }
}
