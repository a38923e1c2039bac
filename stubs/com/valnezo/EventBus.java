// Stand-in for the mediation SDK's core EventBus.
package com.valnezo;

public class EventBus {
}
