// Stand-in for the mediation SDK's core JsonUtils.
package com.valnezo;

public class JsonUtils {
}
