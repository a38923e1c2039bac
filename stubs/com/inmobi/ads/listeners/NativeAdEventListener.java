// Stand-in for the InMobi SDK's NativeAdEventListener class (the project only names it).
package com.inmobi.ads.listeners;

public class NativeAdEventListener {
}
