// Stand-in for the Vungle SDK's BaseAd class (the project only names it).
package com.vungle.ads;

public class BaseAd {
}
