// Stand-in for the vivo union SDK's plugin load reporter; it logs the outcome.
package com.vivo.unionsdk.dynamic.stability;

import android.content.Context;

import com.vivo.unionsdk.utils.LOG;

public class LoadResultReporter {
    public static void report(Context context, int resultCode, String moduleId, int source) {
        LOG.i("LoadResultReporter", "module " + moduleId + " load result " + resultCode + " from " + source);
    }
}
