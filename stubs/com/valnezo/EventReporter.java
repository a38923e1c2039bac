// Stand-in for the mediation SDK's core EventReporter.
package com.valnezo;

public class EventReporter {
}
