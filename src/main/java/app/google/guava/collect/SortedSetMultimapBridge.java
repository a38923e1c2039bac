/*
 * Static forwarders for SortedSetMultimap, taking the multimap first. Three pairs make the same
 * underlying call and differ only in declared return type: Set for replaceValues, removeAllSet and
 * get, Collection for removeAll, getCollection and replaceValuesCollection.
 */
package app.google.guava.collect;

import com.google.common.collect.ParametricNullness;
import com.google.common.collect.SortedSetMultimap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.Set;

import javax.annotation.CheckForNull;

public final class SortedSetMultimapBridge {
    @CanIgnoreReturnValue public static Set replaceValues(@ParametricNullness SortedSetMultimap  this_,  Object key,  Iterable values){
        // Returns the values that key held before; the new values replace them in sorted order.
        return this_.replaceValues(key,values);
    }

    @CanIgnoreReturnValue public static Set removeAllSet(@CheckForNull SortedSetMultimap  this_,  Object key){
        // The removed values are returned typed as Set, empty when key had none.
        return this_.removeAll(key);
    }

    @CanIgnoreReturnValue public static Collection removeAll(@CheckForNull SortedSetMultimap  this_,  Object key){
        // Same call as removeAllSet; only the declared return type differs.
        return this_.removeAll(key);
    }

    public static Set get(@ParametricNullness SortedSetMultimap  this_,  Object key){
        return this_.get(key);
    }

    public static Collection getCollection(@ParametricNullness SortedSetMultimap  this_,  Object key){
        // Same live view as get, typed as Collection for callers that need the wider type.
        return this_.get(key);
    }

    @CanIgnoreReturnValue public static Collection replaceValuesCollection(@ParametricNullness SortedSetMultimap  this_,  Object key,  Iterable values){
        // Same call as replaceValues, returned typed as Collection.
        return this_.replaceValues(key,values);
    }

}
