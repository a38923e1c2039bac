// Stand-in for the mediation SDK's core CommonParamsProvider (the params sent with every request).
package com.valnezo;

import java.util.Map;

public interface CommonParamsProvider {
    Map<String, Object> getParams();
}
