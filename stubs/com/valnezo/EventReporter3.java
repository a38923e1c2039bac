// Stand-in for the mediation SDK's core EventReporter3.
package com.valnezo;

public class EventReporter3 {
}
