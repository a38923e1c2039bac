/*
 * Static wrappers for a Network's successor and predecessor nodes, taking the network first and
 * returning Iterable.
 */
package app.google.guava.graph;

import com.google.common.graph.Network;

public final class NetworkBridge {
    public static  Iterable successors(Network  this_,  Object node){
        // Nodes reached by outgoing edges; parallel edges still list each successor once.
        return this_.successors(node);
    }
    public static  Iterable predecessors(Network  this_,  Object node){
        return this_.predecessors(node);
    }
}
