// Stand-in for the mediation SDK's core CipherUtils.
package com.valnezo;

public class CipherUtils {
}
