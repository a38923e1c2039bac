// Stand-in for the mediation SDK's core TimeInterval.
package com.valnezo;

public class TimeInterval {
}
