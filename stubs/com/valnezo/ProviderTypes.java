// Stand-in for the mediation SDK's core provider type contracts.
package com.valnezo;

public class ProviderTypes {
    public interface Identifiable {
        int getType();

        String getName();
    }
}
