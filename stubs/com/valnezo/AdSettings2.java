// Stand-in for the mediation SDK's core AdSettings2.
package com.valnezo;

public class AdSettings2 {
}
