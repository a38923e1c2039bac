// Stand-in for the mediation SDK's core Ads.
package com.valnezo;

public class Ads {
}
