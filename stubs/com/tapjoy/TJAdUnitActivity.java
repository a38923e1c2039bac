// Stand-in for the Tapjoy SDK's TJAdUnitActivity class (the project only names it).
package com.tapjoy;

public class TJAdUnitActivity extends android.app.Activity {
}
