// Stand-in for the mediation SDK's core InstanceConfig.
package com.valnezo;

public class InstanceConfig {
}
