// Stand-in for the mediation SDK's core AdEventListener2.
package com.valnezo;

public class AdEventListener2 {
}
