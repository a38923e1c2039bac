// Stand-in for the mediation SDK's core AdUnitLoaderImpl.
package com.valnezo;

public class AdUnitLoaderImpl {
}
