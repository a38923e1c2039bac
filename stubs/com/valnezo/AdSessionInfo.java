// Stand-in for the mediation SDK's core AdSessionInfo.
package com.valnezo;

public class AdSessionInfo {
}
