/*
 * Static form of BiMap.values(), taking the map as first argument and returning its value
 * collection.
 */
package app.google.guava.collect;

import com.google.common.collect.BiMap;

import java.util.Collection;

public final class BiMapBridge {
    public static Collection values(BiMap  this_){
        return this_.values();
    }
}
