// Stand-in for the mediation SDK's core capping type: delivery (enabled flag), capping (shows per window) or pacing (time between shows).
package com.valnezo;

public enum CappingType {
    DELIVERY, CAPPING, PACING
}
