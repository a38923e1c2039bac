// Stand-in for the mediation SDK's core SecurityConfig.
package com.valnezo;

public class SecurityConfig {
}
