// Stand-in for the mediation SDK's core BannerFactory.
package com.valnezo;

public class BannerFactory {
}
