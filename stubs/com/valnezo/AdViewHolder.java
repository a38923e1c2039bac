// Stand-in for the mediation SDK's core AdViewHolder.
package com.valnezo;

public class AdViewHolder {
}
