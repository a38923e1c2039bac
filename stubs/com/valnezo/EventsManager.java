// Stand-in for the mediation SDK's core EventsManager.
package com.valnezo;

public class EventsManager {
}
