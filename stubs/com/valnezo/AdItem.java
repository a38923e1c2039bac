// Stand-in for the mediation SDK's core AdItem.
package com.valnezo;

public class AdItem {
}
