// Stand-in for the mediation SDK's core AdInstance.
package com.valnezo;

public class AdInstance {
}
