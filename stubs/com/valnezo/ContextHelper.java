// Stand-in for the mediation SDK's core ContextHelper.
package com.valnezo;

public class ContextHelper {
}
