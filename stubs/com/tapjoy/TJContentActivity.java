// Stand-in for the Tapjoy SDK's TJContentActivity class (the project only names it).
package com.tapjoy;

public class TJContentActivity extends android.app.Activity {
}
