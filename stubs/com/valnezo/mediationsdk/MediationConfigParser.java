// Stand-in for the mediation SDK's core MediationConfigParser.
package com.valnezo.mediationsdk;

public class MediationConfigParser {
}
