// Stand-in for the mediation SDK's core EndpointProvider.
package com.valnezo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EndpointProvider {
    /** The config endpoints, tried in order; the host fills them in. */
    public static final List<String> ENDPOINTS = new CopyOnWriteArrayList<>();

    public List<String> getEndpoints() {
        return ENDPOINTS;
    }
}
