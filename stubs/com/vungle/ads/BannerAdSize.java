// Stand-in for the Vungle SDK's BannerAdSize class (the project only names it).
package com.vungle.ads;

public class BannerAdSize {
}
