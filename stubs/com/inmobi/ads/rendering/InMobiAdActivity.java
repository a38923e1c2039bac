// Stand-in for the InMobi SDK's newer InMobiAdActivity class (the project only names it).
package com.inmobi.ads.rendering;

public class InMobiAdActivity extends android.app.Activity {
}
