// Stand-in for the mediation SDK's core FallbackAdapter.
package com.valnezo;

public class FallbackAdapter {
}
