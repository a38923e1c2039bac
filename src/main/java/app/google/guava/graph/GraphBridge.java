/*
 * Static wrappers around Graph successors and predecessors; the graph is passed first and results
 * are returned as Iterable.
 */
package app.google.guava.graph;

import com.google.common.graph.Graph;

public final class GraphBridge {
    public static  Iterable successors(Graph  this_,  Object node){
        return this_.successors(node);
    }
    public static  Iterable predecessors(Graph  this_,  Object node){
        return this_.predecessors(node);
    }
}
