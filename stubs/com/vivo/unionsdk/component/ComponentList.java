// Stand-in for the vivo union SDK's expected-manifest description, as parsed from its bundled XML.
package com.vivo.unionsdk.component;

import java.util.ArrayList;

public class ComponentList {
    private final ArrayList<ComponentInfo> requiredComponents = new ArrayList<ComponentInfo>();
    private final ArrayList<ComponentInfo> forbiddenComponents = new ArrayList<ComponentInfo>();
    private final ArrayList<ComponentInfo> forbiddenEntries = new ArrayList<ComponentInfo>();
    private final ArrayList<ComponentInfo2> requiredEntries = new ArrayList<ComponentInfo2>();
    private final ArrayList<ComponentInfo2> forbiddenServices = new ArrayList<ComponentInfo2>();
    private final ArrayList<MetaDataInfo> metaData = new ArrayList<MetaDataInfo>();
    private final ArrayList<String> requiredNames = new ArrayList<String>();
    private final ArrayList<String> forbiddenNames = new ArrayList<String>();
    private final ArrayList<String> otherNames = new ArrayList<String>();

    public void add(ComponentInfo info) {
        requiredComponents.add(info);
    }

    public void addAlias(ComponentInfo info) {
        forbiddenComponents.add(info);
    }

    public void addOther(ComponentInfo info) {
        forbiddenEntries.add(info);
    }

    public void add(ComponentInfo2 info) {
        requiredEntries.add(info);
    }

    public void addAlias(ComponentInfo2 info) {
        forbiddenServices.add(info);
    }

    public void add(MetaDataInfo info) {
        metaData.add(info);
    }

    public void add(String name) {
        requiredNames.add(name);
    }

    public void addAlias(String name) {
        forbiddenNames.add(name);
    }

    public void addOther(String name) {
        otherNames.add(name);
    }

    public ArrayList<ComponentInfo> getRequiredComponents() {
        return requiredComponents;
    }

    public ArrayList<ComponentInfo> getForbiddenComponents() {
        return forbiddenComponents;
    }

    public ArrayList<ComponentInfo> getForbiddenEntries() {
        return forbiddenEntries;
    }

    public ArrayList<ComponentInfo2> getRequiredEntries() {
        return requiredEntries;
    }

    public ArrayList<ComponentInfo2> getForbiddenServices() {
        return forbiddenServices;
    }

    public ArrayList<MetaDataInfo> getMetaData() {
        return metaData;
    }

    public ArrayList<String> getFirstResourceGroup() {
        return requiredNames;
    }

    public ArrayList<String> getSecondResourceGroup() {
        return forbiddenNames;
    }

    public ArrayList<String> getThirdResourceGroup() {
        return otherNames;
    }
}
