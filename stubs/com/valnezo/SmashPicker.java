// Stand-in for the mediation SDK's core SmashPicker.
package com.valnezo;

public class SmashPicker {
}
