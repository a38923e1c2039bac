// Stand-in for the mediation SDK's core SharedKey.
package com.valnezo;

public class SharedKey {
}
