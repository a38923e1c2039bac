// Stand-in for the mediation SDK's core ExecutorDefaults.
package com.valnezo;

public class ExecutorDefaults {
}
