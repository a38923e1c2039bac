// Stand-in for the Google Mobile Ads SDK's MobileAds class (the project only names it).
package com.google.android.gms.ads;

public class MobileAds {
}
