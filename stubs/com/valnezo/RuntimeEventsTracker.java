// Stand-in for the mediation SDK's core RuntimeEventsTracker.
package com.valnezo;

public class RuntimeEventsTracker {
}
