// Stand-in for the mediation SDK's core ServiceProvider.
package com.valnezo;

public class ServiceProvider {
}
