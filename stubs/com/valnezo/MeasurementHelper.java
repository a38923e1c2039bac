// Stand-in for the mediation SDK's core MeasurementHelper.
package com.valnezo;

public class MeasurementHelper {
}
