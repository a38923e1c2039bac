// Stand-in for the Vungle SDK's BaseFullscreenAd class (the project only names it).
package com.vungle.ads;

public class BaseFullscreenAd {
}
