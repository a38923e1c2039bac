// Stand-in for the mediation SDK's core AdContainer2.
package com.valnezo;

public class AdContainer2 {
}
