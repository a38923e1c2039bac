// Stand-in for the mediation SDK's core AdProvider.
package com.valnezo;

public enum AdProvider {
    INITIAL;

    public String getProviderId() {
        return name();
    }

    public static AdProvider parse(String value) {
        for (AdProvider provider : values()) {
            if (provider.name().equalsIgnoreCase(value)) {
                return provider;
            }
        }
        return INITIAL;
    }
}
