// Stand-in for the mediation SDK's core RoutingResult.
package com.valnezo;

public class RoutingResult {
}
