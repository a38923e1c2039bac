// Stand-in for the mediation SDK's controller ad instance: it keeps its id, cap and latest config.
package com.valnezo;

import android.content.Context;

import org.json.JSONObject;

public class InstanceControllerImpl implements InstanceController {
    private final InstanceEventListener listener;
    private final Context context;
    private final String instanceId;
    private final FrequencyCap frequencyCap;
    private String storageDirectory;
    private JSONObject config;
    private String mediationSessionId;
    private String instancePackage;

    public InstanceControllerImpl(InstanceEventListener listener, Context context, String instanceId, FrequencyCap frequencyCap) {
        this.listener = listener;
        this.context = context;
        this.instanceId = instanceId;
        this.frequencyCap = frequencyCap;
    }

    public void setStorageDirectory(String storageDirectory) {
        this.storageDirectory = storageDirectory;
    }

    public synchronized void initialize(JSONObject instanceConfig, String mediationSessionId, String instancePackage) {
        this.config = instanceConfig;
        this.mediationSessionId = mediationSessionId;
        this.instancePackage = instancePackage;
    }

    @Override
    public void update(JSONObject instanceConfig, String mediationSessionId, String instancePackage) {
        initialize(instanceConfig, mediationSessionId, instancePackage);
    }

    @Override
    public void show(String info, String mediationSessionId, String instancePackage) {
    }

    @Override
    public synchronized void destroy(String mediationSessionId, String instancePackage) {
        config = null;
    }

    @Override
    public void onCallback(JSONObject instanceConfig, String mediationSessionId, String instancePackage) {
    }
}
