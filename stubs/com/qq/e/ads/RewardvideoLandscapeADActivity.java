// Stand-in for the GDT SDK's RewardvideoLandscapeADActivity class (the project only names it).
package com.qq.e.ads;

public class RewardvideoLandscapeADActivity extends android.app.Activity {
}
