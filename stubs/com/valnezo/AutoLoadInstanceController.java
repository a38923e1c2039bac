// Stand-in for the mediation SDK's auto-loading wrapper of a controller ad instance (hands every call to the instance).
package com.valnezo;

import android.content.Context;

import org.json.JSONObject;

public class AutoLoadInstanceController implements InstanceController {
    private final InstanceControllerImpl instance;
    private final Context context;

    public AutoLoadInstanceController(InstanceControllerImpl instance, Context context) {
        this.instance = instance;
        this.context = context;
    }

    @Override
    public void update(JSONObject instanceConfig, String mediationSessionId, String instancePackage) {
        instance.update(instanceConfig, mediationSessionId, instancePackage);
    }

    @Override
    public void show(String info, String mediationSessionId, String instancePackage) {
        instance.show(info, mediationSessionId, instancePackage);
    }

    @Override
    public void destroy(String mediationSessionId, String instancePackage) {
        instance.destroy(mediationSessionId, instancePackage);
    }

    @Override
    public void onCallback(JSONObject instanceConfig, String mediationSessionId, String instancePackage) {
        instance.onCallback(instanceConfig, mediationSessionId, instancePackage);
    }
}
