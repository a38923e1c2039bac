// Stand-in for the mediation SDK's core SettingsStore.
package com.valnezo;

public class SettingsStore {
}
