// Stand-in for the mediation SDK's core AdShowEvent.
package com.valnezo;

public class AdShowEvent {
}
