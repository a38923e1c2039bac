// Stand-in for the mediation SDK's core AdSession2.
package com.valnezo;

public class AdSession2 {
}
