// Stand-in for the Vungle SDK's AdAsset class (the project only names it).
package com.vungle.ads.internal.model;

public class AdAsset {
}
