// Stand-in for the InMobi SDK's BannerAdEventListener class (the project only names it).
package com.inmobi.ads.listeners;

public class BannerAdEventListener {
}
