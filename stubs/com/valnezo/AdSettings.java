// Stand-in for the mediation SDK's core AdSettings.
package com.valnezo;

public class AdSettings {
}
