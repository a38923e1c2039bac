// Stand-in for the mediation SDK's base ad listener type BannerBase (marker of the per-format listeners).
package com.valnezo;

public interface BannerBase {
}
