/*
 * Static wrappers for a ValueGraph's successors and predecessors; edge values are not included in
 * the results.
 */
package app.google.guava.graph;

import com.google.common.graph.ValueGraph;

public final class ValueGraphBridge {
    public static  Iterable successors(ValueGraph  this_,  Object node){
        return this_.successors(node);
    }
    public static  Iterable predecessors(ValueGraph  this_,  Object node){
        return this_.predecessors(node);
    }
}
