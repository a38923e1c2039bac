// Stand-in for the mediation SDK's core AdUnitStarter.
package com.valnezo;

public class AdUnitStarter {
}
