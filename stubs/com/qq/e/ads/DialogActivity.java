// Stand-in for the GDT SDK's DialogActivity class (the project only names it).
package com.qq.e.ads;

public class DialogActivity extends android.app.Activity {
}
