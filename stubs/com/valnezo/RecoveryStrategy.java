// Stand-in for the mediation SDK's core RecoveryStrategy.
package com.valnezo;

public class RecoveryStrategy {
}
