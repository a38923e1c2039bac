/*
 * Wraps a primary comparator. When the primary comparator reports a tie, it orders items by
 * height, taller first, after casting both to LevelPlayAdSize.
 */
package com.valnezo

import com.unity3d.mediation.LevelPlayAdSize

class AdSizeTieBreakComparator<T>(private val primary: Comparator<T>) : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        val result = primary.compare(o1, o2)

        if (result == 0) {
            return compareValues((o2 as LevelPlayAdSize).height, (o1 as LevelPlayAdSize).height)
        }

        return result
    }
}
