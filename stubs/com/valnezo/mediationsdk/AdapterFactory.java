// Stand-in for the mediation SDK's core AdapterFactory.
package com.valnezo.mediationsdk;

public class AdapterFactory {
}
