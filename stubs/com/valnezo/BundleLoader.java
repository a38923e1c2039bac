// Stand-in for the mediation SDK's core BundleLoader.
package com.valnezo;

public class BundleLoader {
}
