/*
 * Thin wrappers over platform permission calls. One issues a runtime request only on API 23 and
 * above. The other asks Context.checkPermission for this process, and if that throws, answers
 * DENIED on API 23 and above and GRANTED below.
 */
package com.bytedance.sdk.openadsdk.core.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import com.common.decrypt_string;

/** Helper methods for checking and requesting permissions. */
public class PermissionHelper {

  /** Request permissions through activity. */
  public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
    // Below API 23 no request is sent, so no result callback follows.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      activity.requestPermissions(permissions, requestCode);
    }
  }

  /** Check whether a permission has been granted. */
  public static int checkPermission(Context context, String permission) {
    // Null is rejected before the try, so it surfaces as an exception instead of taking the
    // fallback below.
    if (permission == null) {
      throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{57728, 240, 229, 242, 237, 233, 243, 243, 233, 239, 238, 160, 233, 243, 160, 238, 245, 236, 236}));
    }

    try {
      return context.checkPermission(permission, Process.myPid(), Process.myUid());
    } catch (Throwable e) {
      e.printStackTrace();
    }
    // Reached only when checkPermission threw.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      return PackageManager.PERMISSION_DENIED;
    }
    return PackageManager.PERMISSION_GRANTED;

  }
}
