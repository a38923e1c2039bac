// Stand-in for the GDT SDK's LandscapeADActivity class (the project only names it).
package com.qq.e.ads;

public class LandscapeADActivity extends android.app.Activity {
}
