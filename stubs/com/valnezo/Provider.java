// Stand-in for the mediation SDK's core events formatter base (one per event product).
package com.valnezo;

public abstract class Provider {
    protected final int type;

    protected Provider(int type) {
        this.type = type;
    }

}
