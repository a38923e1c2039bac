// Stand-in for the mediation SDK's core AdInternal2.
package com.valnezo;

public class AdInternal2 {
}
