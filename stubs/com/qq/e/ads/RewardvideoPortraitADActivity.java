// Stand-in for the GDT SDK's RewardvideoPortraitADActivity class (the project only names it).
package com.qq.e.ads;

public class RewardvideoPortraitADActivity extends android.app.Activity {
}
