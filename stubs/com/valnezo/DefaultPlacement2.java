// Stand-in for the mediation SDK's core fallback placement (used when a config lists no default placement).
package com.valnezo;

public class DefaultPlacement2 extends NamedPlacement {
    public DefaultPlacement2() {
        super(0, "", true, null);
    }
}
