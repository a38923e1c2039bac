// Stand-in for the mediation SDK's core LoadParams (extra parameters sent with a network load).
package com.valnezo;

import java.util.HashMap;
import java.util.Map;

public class LoadParams {
    private final Map<String, String> params = new HashMap<>();

    public Map<String, String> params() {
        return params;
    }
}
