// Stand-in for the mediation SDK's core AdData2.
package com.valnezo;

public class AdData2 {
}
