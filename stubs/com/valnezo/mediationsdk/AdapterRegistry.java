// Stand-in for the mediation SDK's core AdapterRegistry.
package com.valnezo.mediationsdk;

public class AdapterRegistry {
}
