// Stand-in for the mediation SDK's core ViewVisibilityParams.
package com.valnezo;

public class ViewVisibilityParams {
}
