// Stand-in for the mediation SDK's core events formatter of the first product.
package com.valnezo;

public class ProviderA extends Provider {
    public ProviderA(int type) {
        super(type);
    }
}
