/*
 * Static forwarders for three ListMultimap operations, each taking the multimap as first argument
 * and returning exactly what the call returns.
 */
package app.google.guava.collect;

import com.google.common.collect.ListMultimap;
import com.google.common.collect.ParametricNullness;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;

import javax.annotation.CheckForNull;

public final class ListMultimapBridge {
    /**
     * Returns the values that were previously mapped to key, which callers may discard.
     */
    @CanIgnoreReturnValue public static Collection replaceValues(@ParametricNullness ListMultimap  this_,  Object key,  Iterable values){
        return this_.replaceValues(key,values);
    }

    /**
     * The result holds the removed values, empty if key had none.
     */
    @CanIgnoreReturnValue public static Collection removeAll(@CheckForNull ListMultimap  this_,  Object key){
        return this_.removeAll(key);
    }

    public static Collection get(@ParametricNullness ListMultimap  this_,  Object key){
        // Guava returns a view here, so later changes to the multimap for key show up in it.
        return this_.get(key);
    }

}
