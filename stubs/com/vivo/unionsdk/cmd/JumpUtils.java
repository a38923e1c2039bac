// Stand-in for the vivo union SDK's launcher of vivo account-app pages. The page opens when an
// app on the device handles its link; otherwise the pending launch or payment fails at once.
package com.vivo.unionsdk.cmd;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.vivo.unionsdk.auth.CallbackDispatcher;
import com.vivo.unionsdk.auth.PayHelper;
import com.vivo.unionsdk.utils.LOG;

import java.util.Map;

public class JumpUtils {
    private static final String TAG = "JumpUtils";

    public static void jumpTo(Activity activity, String url, String pkgName, Map<String, String> params) {
        jumpToClientActivity(activity, url, pkgName, params);
    }

    public static void jumpTo(Activity activity, int pageType, String pkgName, Map<String, String> params) {
        LOG.i(TAG, "page " + pageType + " needs the vivo account app");
    }

    public static void jumpToClientActivity(Activity activity, String url, String pkgName, Map<String, String> params) {
        if (activity == null || url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
            return;
        }
        LOG.w(TAG, "no account app for " + url);
        final PayHelper client = CallbackDispatcher.getClient(CallbackDispatcher.getInstance());
        if (client != null) {
            activity.getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    client.onPayStateChanged(false, true, -1);
                }
            });
        }
    }

    public static void jumpToForceClient(Activity activity, int requestCode, String pkgName, Map<String, String> params) {
        LOG.i(TAG, "force client page " + requestCode + " for " + pkgName);
    }

    public static void jumpToGameCenter(Activity activity, String url, String pkgName, Map<String, String> params) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            LOG.e(TAG, "no game centre", e);
        }
    }
}
