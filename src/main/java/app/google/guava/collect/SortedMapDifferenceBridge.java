/*
 * Static forwarders for SortedMapDifference's four result maps, each taking the difference object
 * first and returning the map unchanged.
 */
package app.google.guava.collect;

import com.google.common.collect.SortedMapDifference;

import java.util.Map;

public final class SortedMapDifferenceBridge {
    public static Map entriesOnlyOnRight(SortedMapDifference this_){
        return this_.entriesOnlyOnRight();
    }

    public static Map entriesOnlyOnLeft(SortedMapDifference this_){
        return this_.entriesOnlyOnLeft();
    }

    public static Map entriesInCommon(SortedMapDifference this_){
        return this_.entriesInCommon();
    }

    public static Map entriesDiffering(SortedMapDifference this_){
        // Each key maps to a value difference holding the left and right values that were unequal.
        return this_.entriesDiffering();
    }

}
