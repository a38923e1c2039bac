// Stand-in for the mediation SDK's core AdInput.
package com.valnezo;

public class AdInput {
}
