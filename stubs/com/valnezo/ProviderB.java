// Stand-in for the mediation SDK's core events formatter of the second product.
package com.valnezo;

public class ProviderB extends Provider {
    public ProviderB(int type) {
        super(type);
    }
}
