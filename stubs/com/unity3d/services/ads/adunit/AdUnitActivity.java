// Stand-in for the Unity Ads SDK's AdUnitActivity class (the project only names it).
package com.unity3d.services.ads.adunit;

public class AdUnitActivity extends android.app.Activity {
}
