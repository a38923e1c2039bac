// Stand-in for the mediation SDK's core AdUnitInstance.
package com.valnezo.mediationsdk;

public class AdUnitInstance {
}
