// Stand-in for the InMobi SDK's ViewableAd class (the project only names it).
package com.inmobi.ads;

public class ViewableAd {
}
