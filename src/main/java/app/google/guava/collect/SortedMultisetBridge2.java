/*
 * Both methods call SortedMultiset.elementSet(), differing only in whether the result is typed as
 * SortedSet or Set.
 */
package app.google.guava.collect;

import com.google.common.collect.SortedMultiset;

import java.util.Set;
import java.util.SortedSet;

public final class SortedMultisetBridge2 {
    public static SortedSet elementSortedSet(SortedMultiset  this_){
        return this_.elementSet();
    }
    public static Set elementSet(SortedMultiset  this_){
        // Yields the same set as elementSortedSet, just under the wider Set type.
        return this_.elementSet();
    }
}
