// Stand-in for the mediation SDK's core MediationEventHelper.
package com.valnezo;

public class MediationEventHelper {
}
