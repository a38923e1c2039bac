/*
 * Forwards elementSet() on a SortedMultisetBridge, returning the distinct elements typed as Set.
 */
package app.google.guava.collect;

import com.google.common.collect.SortedMultisetBridge;

import java.util.Set;

public final class SortedMultisetSetBridge {
    public static Set elementSet(SortedMultisetBridge this_){
        return this_.elementSet();
    }

}
