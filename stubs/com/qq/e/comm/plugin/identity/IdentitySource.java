// Stand-in for the GDT SDK's device identity source (reads a raw id, hands out its value).
package com.qq.e.comm.plugin.identity;

import android.content.Context;

public interface IdentitySource {

    String readSource(Context context);

    String getValue(Context context);
}
