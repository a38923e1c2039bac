// Stand-in for the Kuaishou ad SDK class RotationCallback (members from its callers).
package com.kwad.sdk.core.sensor;

public class RotationCallback {
    public RotationCallback() {
    }
    public void onRotate(java.lang.String maxAngles) {}
    public void onSensorUnavailable() {}
}
