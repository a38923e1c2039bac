// Stand-in for the mediation SDK's controller ad instance (the calls the controller makes on one instance).
package com.valnezo;

import org.json.JSONObject;

public interface InstanceController {
    void update(JSONObject instanceConfig, String mediationSessionId, String instancePackage);

    void show(String info, String mediationSessionId, String instancePackage);

    void destroy(String mediationSessionId, String instancePackage);

    void onCallback(JSONObject instanceConfig, String mediationSessionId, String instancePackage);
}
