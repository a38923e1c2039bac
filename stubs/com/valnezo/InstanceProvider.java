// Stand-in for the mediation SDK's controller instance lookup.
package com.valnezo;

public interface InstanceProvider {
    InstanceController getAdInstance(String instanceId);
}
