// Stand-in for the mediation SDK's core AdUnitInstance.
package com.valnezo.mediationsdk;

public class AdUnitInstance {
    private String instanceName = "";
    private String networkName = "";
    private String waterfallKey = "";
    private LoadWhileShowSupportState loadWhileShowSupportState = LoadWhileShowSupportState.NONE;
    private boolean independent;
    private boolean released;

    public AdUnitInstance() {
    }

    public AdUnitInstance(String instanceName, String networkName, String waterfallKey,
                          LoadWhileShowSupportState loadWhileShowSupportState, boolean independent) {
        this.instanceName = instanceName;
        this.networkName = networkName;
        this.waterfallKey = waterfallKey;
        this.loadWhileShowSupportState = loadWhileShowSupportState;
        this.independent = independent;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getWaterfallKey() {
        return waterfallKey;
    }

    public LoadWhileShowSupportState getLoadWhileShowSupportState() {
        return loadWhileShowSupportState;
    }

    public boolean isIndependent() {
        return independent;
    }

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
