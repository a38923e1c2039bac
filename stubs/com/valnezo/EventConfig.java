// Stand-in for the mediation SDK's core EventConfig.
package com.valnezo;

public class EventConfig {
}
