// Stand-in for the InMobi SDK's InterstitialAdEventListener class (the project only names it).
package com.inmobi.ads.listeners;

public class InterstitialAdEventListener {
}
