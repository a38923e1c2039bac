// Stand-in for the mediation SDK's core AdConfigs3.
package com.valnezo;

public class AdConfigs3 {
}
