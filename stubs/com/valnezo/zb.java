// Stand-in for the mediation SDK's core (obfuscated) event record formatted by yf.
package com.valnezo;

public class zb {
}
