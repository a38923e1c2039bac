// Stand-in for the mediation SDK's core EventData.
package com.valnezo;

public class EventData {
}
