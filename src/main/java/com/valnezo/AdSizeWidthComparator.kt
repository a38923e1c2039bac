/*
 * Orders LevelPlayAdSize items widest first by swapping the arguments to compareValues.
 */
package com.valnezo

import com.unity3d.mediation.LevelPlayAdSize

class AdSizeWidthComparator<T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValues((o2 as LevelPlayAdSize).width, (o1 as LevelPlayAdSize).width)
    }
}
