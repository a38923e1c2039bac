// Stand-in for the GDT SDK's ADActivity class (the project only names it).
package com.qq.e.ads;

public class ADActivity extends android.app.Activity {
}
