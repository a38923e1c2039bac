/*
 * Static forms of BaseGraph successors and predecessors, taking the graph first and returning
 * nodes as Iterable.
 */
package app.google.guava.graph;

import com.google.common.graph.BaseGraph;

// Static utility methods
public final class BaseGraphBridge {
    public static  Iterable successors(BaseGraph  this_,  Object node){
        // Guava throws IllegalArgumentException when node is not an element of the graph.
        return this_.successors(node);
    }
    public static  Iterable predecessors(BaseGraph  this_,  Object node){
        return this_.predecessors(node);
    }
}
