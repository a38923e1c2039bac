// Stand-in for the mediation SDK's core BannerAdTask.
package com.valnezo;

public class BannerAdTask {
}
