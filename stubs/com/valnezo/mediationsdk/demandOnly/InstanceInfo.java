// Stand-in for the mediation SDK's core InstanceInfo.
package com.valnezo.mediationsdk.demandOnly;

public class InstanceInfo {
}
