// Stand-in for the ad quality SDK's base of per-network adapter descriptors.
package com.valnezo.adqualitysdk.sdk.events;

public abstract class AdCallback {
    public String getName() {
        return getSdkName();
    }

    public String getAlternateName() {
        return getName();
    }

    public String getSdkName() {
        return null;
    }

    public String getDisplayName() {
        return getName();
    }

    public String getAdapterName() {
        return getName();
    }

    public String getNetworkName() {
        return getName();
    }

    public String getPrimaryName() {
        return getName();
    }

    public String getSecondaryName() {
        return getAlternateName();
    }

    public String getSdkVersion() {
        return null;
    }

    public String getVersion() {
        return getSdkVersion();
    }

    public String getSdkPackage() {
        return null;
    }

    public String getSdkClassName() {
        Class c = getSdkClass();
        return c != null ? c.getName() : null;
    }

    public Class getSdkClass() {
        return null;
    }

    public Class getNetworkClass() {
        return getSdkClass();
    }

    public Class getTargetClass() {
        return getSdkClass();
    }

    public Class nativeClass() {
        return getSdkClass();
    }

    // True when the network's SDK class is on the class path.
    public boolean isAvailable() {
        String name = getSdkClassName();
        if (name == null) {
            return false;
        }
        try {
            Class.forName(name);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    public WebBridge createAdapter() {
        return null;
    }

    public WebBridge createInitializer() {
        return null;
    }

    public WebBridge createHandler() {
        return null;
    }

    public WebBridge createAdapterInfo() {
        return null;
    }

    public WebBridge createInfo() {
        return null;
    }

    public AdUnitData createFactory() {
        return null;
    }
}
