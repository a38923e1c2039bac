// Stand-in for the GDT SDK's PortraitADActivity class (the project only names it).
package com.qq.e.ads;

public class PortraitADActivity extends android.app.Activity {
}
