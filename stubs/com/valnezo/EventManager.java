// Stand-in for the mediation SDK's core EventManager.
package com.valnezo;

public class EventManager {
}
