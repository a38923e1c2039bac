// Stand-in for the mediation SDK's core EventFormatter.
package com.valnezo;

public class EventFormatter {
}
