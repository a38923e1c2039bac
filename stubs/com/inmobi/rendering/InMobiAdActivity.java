// Stand-in for the InMobi SDK's InMobiAdActivity class (the project only names it).
package com.inmobi.rendering;

public class InMobiAdActivity extends android.app.Activity {
}
