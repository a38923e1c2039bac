// Stand-in for the mediation SDK's core DebugInfoProvider.
package com.valnezo;

public class DebugInfoProvider {
}
