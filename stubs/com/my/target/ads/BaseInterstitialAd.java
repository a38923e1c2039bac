// Stand-in for the myTarget SDK's BaseInterstitialAd class (the project only names it).
package com.my.target.ads;

public class BaseInterstitialAd {
}
