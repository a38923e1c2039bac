// Stand-in for the mediation SDK's core NativeAdController.
package com.valnezo;

public class NativeAdController {
}
