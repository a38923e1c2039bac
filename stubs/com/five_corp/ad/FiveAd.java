// Stand-in for the FiveCorp SDK's FiveAd class (the project only names it).
package com.five_corp.ad;

public class FiveAd {
}
