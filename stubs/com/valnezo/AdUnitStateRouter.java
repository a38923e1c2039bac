// Stand-in for the mediation SDK's core AdUnitStateRouter.
package com.valnezo;

public class AdUnitStateRouter {
}
