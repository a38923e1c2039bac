// Stand-in for the Ogury SDK's InterstitialActivity class (the project only names it).
package com.ogury.ad.interstitial.ui;

public class InterstitialActivity extends android.app.Activity {
}
