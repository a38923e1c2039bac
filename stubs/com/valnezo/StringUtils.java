// Stand-in for the mediation SDK's core StringUtils.
package com.valnezo;

public class StringUtils {
}
