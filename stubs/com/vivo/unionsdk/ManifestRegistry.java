// Stand-in for the vivo union SDK's record of the components the game's manifest declares.
package com.vivo.unionsdk;

import android.os.Bundle;

import com.vivo.unionsdk.component.ComponentInfo;
import com.vivo.unionsdk.component.ComponentInfo2;

import java.util.HashMap;
import java.util.Map;

public class ManifestRegistry {
    private final Map<String, ComponentInfo> activities = new HashMap<String, ComponentInfo>();
    private final Map<String, ComponentInfo> components = new HashMap<String, ComponentInfo>();
    private final Map<String, ComponentInfo2> services = new HashMap<String, ComponentInfo2>();
    private final Map<String, ComponentInfo2> entries = new HashMap<String, ComponentInfo2>();
    private Bundle metaData;

    public void addActivity(ComponentInfo info) {
        activities.put(info.getName(), info);
        components.put(info.getName(), info);
        entries.put(info.getName(), info);
    }

    public void addReceiver(ComponentInfo info) {
        components.put(info.getName(), info);
        entries.put(info.getName(), info);
    }

    public void addService(ComponentInfo2 info) {
        services.put(info.getName(), info);
        entries.put(info.getName(), info);
    }

    public void addServiceName(ComponentInfo2 info) {
        services.put(info.getName(), info);
    }

    public Map<String, ComponentInfo> getEntryMap() {
        return activities;
    }

    public Map<String, ComponentInfo> getComponentMap() {
        return components;
    }

    public Map<String, ComponentInfo2> getServiceMap() {
        return services;
    }

    public Map<String, ComponentInfo2> getEntryInfoMap() {
        return entries;
    }

    public Bundle getMetaData() {
        return metaData;
    }

    public void setMetaData(Bundle metaData) {
        this.metaData = metaData;
    }
}
