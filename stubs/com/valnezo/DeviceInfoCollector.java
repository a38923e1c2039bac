// Stand-in for the mediation SDK's core DeviceInfoCollector.
package com.valnezo;

public class DeviceInfoCollector {
}
