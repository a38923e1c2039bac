/*
 * Static forwarders for four SetMultimap operations with the multimap passed first, widening Set
 * results to Collection in the declared types.
 */
package app.google.guava.collect;

import com.google.common.collect.ParametricNullness;
import com.google.common.collect.SetMultimap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;

import javax.annotation.CheckForNull;

public final class SetMultimapBridge {
    @CanIgnoreReturnValue
    public static Collection replaceValues(@ParametricNullness SetMultimap  this_,  Object key,  Iterable values){
        // Returns the values previously stored under key; duplicates in values collapse because
        // the target is a set.
        return this_.replaceValues(key,values);
    }
    @CanIgnoreReturnValue
    public static Collection removeAll(@CheckForNull SetMultimap  this_,  Object key){
        // The removed values come back, empty when key was absent.
        return this_.removeAll(key);
    }
    public static Collection get(@ParametricNullness SetMultimap  this_,  Object key){
        // The collection is a live view of key's values in the multimap.
        return this_.get(key);
    }
    public static Collection entries(SetMultimap  this_){
        // Each key-value pair appears once, since a SetMultimap holds no duplicate pairs.
        return this_.entries();
    }
}
