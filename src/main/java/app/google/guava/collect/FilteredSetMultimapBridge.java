/*
 * Exposes FilteredSetMultimap.unfiltered() as a static call, returning the underlying multimap the
 * filter wraps.
 */
package app.google.guava.collect;

import com.google.common.collect.FilteredSetMultimap;
import com.google.common.collect.Multimap;

public final class FilteredSetMultimapBridge {
    public static Multimap unfiltered(FilteredSetMultimap  this_){
        return this_.unfiltered();
    }

}
