// Stand-in for the mediation SDK's core IdProvider.
package com.valnezo;

public class IdProvider {
}
