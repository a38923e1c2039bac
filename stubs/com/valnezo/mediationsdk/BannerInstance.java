// Stand-in for the mediation SDK's core banner instance named in banner manager callbacks.
package com.valnezo.mediationsdk;

public class BannerInstance {
}
