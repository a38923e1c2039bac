// Stand-in for the mediation SDK's core JsonListUtils.
package com.valnezo;

public class JsonListUtils {
}
