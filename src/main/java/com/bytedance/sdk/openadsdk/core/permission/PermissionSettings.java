package com.bytedance.sdk.openadsdk.core.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.core.ContextHolder;
import com.bytedance.sdk.openadsdk.core.device.DeviceUtils;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/** Tracks declared permissions and dispatches permission request results to callbacks. */
public class PermissionSettings {

  private static final String TAG = "ci";

  // Keyword: DCL.
  private static volatile PermissionSettings instance = null;

  /**
   * Filled once in the constructor and only read afterwards; a permission missing here is reported
   * as UNREQUESTED.
   */
  private final CopyOnWriteArraySet<String> declaredPermissions = new CopyOnWriteArraySet<>();

  /**
   * notifyResults walks this list; an entry leaves it once its callback reports completion or has
   * been collected.
   */
  private final List<WeakReference<PermissionCallback>> callbackRefs = new ArrayList<>(1);

  /**
   * Strong references keep callbacks alive until the next result arrives, since callbackRefs alone
   * would let them be collected. Both lists are guarded by this object's monitor.
   */
  private final List<PermissionCallback> callbacks = new ArrayList<>(1);

  private PermissionSettings() {
    // Runs once, so changes to declared permissions after the first getInstance call are never
    // seen.
    this.loadDeclaredPermissions();
  }

  // Keyword: DCL.
  public static PermissionSettings getInstance() {
    if (instance == null) {
      synchronized (PermissionSettings.class) {
        if (instance == null) {
          instance = new PermissionSettings();
        }
      }
    }
    return instance;
  }

  private void loadDeclaredPermissions() {
    // On API 28 and up only the manifest's requested permissions count as declared; below that,
    // every public field of Manifest.permission counts.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      this.loadManifestPermissions();
    } else {
      Field[] fields = Manifest.permission.class.getFields();
      for (Field f : fields) {
        String permission = null;
        try {
          String keyword = decrypt_string.decrypt(new int[]{51975});
          // The fields are static, so the argument passed to get is ignored.
          permission = (String) f.get(keyword);
        } catch (IllegalAccessException e) {
          Log.e(TAG, decrypt_string.decrypt(new int[]{62428, 159, 179, 169, 176, 184, 252, 178, 179, 168, 252, 189, 191, 191, 185, 175,
              175, 252, 186, 181, 185, 176, 184}), e);
        }
        this.declaredPermissions.add(permission);
      }
    }
  }

  private void loadManifestPermissions(){
    // Without a context the set stays empty and every permission is reported as UNREQUESTED.
    Context context = ContextHolder.getContext();
    if (context == null) {
      return;
    }
    try {
      PackageManager packageManager = context.getPackageManager();
      String packageName = context.getPackageName();
      if (packageManager == null) {
        return;
      }
      // GET_PERMISSIONS is what fills requestedPermissions; without the flag it is null.
      PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
      if (packageInfo == null) {
        return;
      }
      String[] permissions = packageInfo.requestedPermissions;
      if (permissions == null || permissions.length == 0) {
        return;
      }

      for (int i = 0; i < permissions.length; i++) {
        if (TextUtils.isEmpty(permissions[i])) {
          continue;
        }
        // Duplicate entries collapse in the set.
        this.declaredPermissions.add(permissions[i]);
      }
    } catch (Throwable e) {
    }
  }

  /** Register callback instance. */
  private synchronized void registerCallback(String[] permissions, PermissionCallback callback) {
    // A null callback is neither tracked nor notified.
    if (callback == null) {
      return;
    }
    // The pending set must be filled before any dispatchResult, because onAllGranted fires only
    // when it empties.
    callback.addPendingPermissions(permissions);
    this.callbacks.add(callback);
    this.callbackRefs.add(new WeakReference<>(callback));
  }

  /** Dispatches the current state of each permission without requesting it. */
  private void requestPermissionsLegacy(
      Activity activity, String[] permissions, PermissionCallback callback) {
    // Iterate values. The first callback that reports completion ends the loop.
    for (String permission : permissions) {
      // With a null callback every permission is skipped, and nothing is reported.
      if (callback == null) {
        // Make sure the callback instance is valid, otherwise skip.
        continue;
      }
      try {
        if (!this.declaredPermissions.contains(permission)) {
          // Permission is not declared. Return result immediately.
          if (callback.dispatchResult(permission, PermissionStatus.UNREQUESTED)) {
            // A true result means the callback has finished, for example after its first denial,
            // so later permissions are not reported.
            break;
          }
          continue;
        }
        if (PermissionHelper.checkPermission(activity, permission)
            != PackageManager.PERMISSION_GRANTED) {
          // Permission is denied. Return result immediately.
          if (callback.dispatchResult(permission, PermissionStatus.DENIED)) {
            break;
          }
        } else {
          // Permission is granted. Return result immediately.
          if (callback.dispatchResult(permission, PermissionStatus.GRANTED)) {
            break;
          }
        }
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
    // Runs whether or not the callback finished, because below API 23 no result arrives later.
    this.unregisterCallback(callback);
  }

  /**
   * Returns the declared permissions that are not granted yet; undeclared and granted ones are
   * reported to the callback right away.
   *
   * @see PermissionHelper#requestPermissions(Activity, String[], int)
   */
  private List<String> filterUnrequestedPermissions(
      Activity activity, String[] permissions, PermissionCallback callback) {
    // Keeps the input order; duplicates in the input are kept too.
    List<String> filtered = new ArrayList<>(permissions.length);
    for (String permission : permissions) {
      if (!this.declaredPermissions.contains(permission)) {
        if (callback != null) {
          // Permission is not declared, call callback immediately.
          callback.dispatchResult(permission, PermissionStatus.UNREQUESTED);
        }
      } else if (!this.hasPermission(activity, permission)) {
        filtered.add(permission);
      } else {
        if (callback != null) {
          // Permission is granted, call callback immediately.
          callback.dispatchResult(permission, PermissionStatus.GRANTED);
        }
      }
    }
    return filtered;
  }

  /** Remove callback instance from buffer. */
  private synchronized void unregisterCallback(PermissionCallback callback) {
    // Remove from the reference list first.
    for (Iterator<WeakReference<PermissionCallback>> iter = this.callbackRefs.iterator();
        iter.hasNext(); ) {
      WeakReference<PermissionCallback> ref = iter.next();
      // Also prunes references whose callbacks have been collected.
      if (ref.get() == callback || ref.get() == null) {
        iter.remove();
      }
    }
    // Remove from callback list.
    for (Iterator<PermissionCallback> p = this.callbacks.iterator(); p.hasNext(); ) {
      PermissionCallback next = p.next();
      if (next == callback) {
        p.remove();
      }
    }
  }

  /** Returns whether a permission has already been granted. */
  public boolean hasPermission(Context context, String permission) {
    if (context == null) {
      return false;
    } else if (DeviceUtils.isHarmonyOs()){
      return PermissionChecker.isPermissionGranted(context, permission)
          && PermissionHelper.checkPermission(context, permission)
          == PackageManager.PERMISSION_GRANTED;
    }

    return PermissionHelper.checkPermission(context, permission)
        == PackageManager.PERMISSION_GRANTED;
  }

  /** Request permissions. */
  public synchronized void requestPermissions(
      Activity activity, String[] permissions, PermissionCallback callback) {
    // Returns before registering, so the callback never hears anything.
    if (activity == null) {
      // Cannot request without a valid activity.
      return;
    }
    try {
      // Registered before filtering, because filtering may already dispatch results that shrink
      // the pending set.
      this.registerCallback(permissions, callback);
      // Below API 23 permissions are granted at install, so the current state is reported and no
      // dialog is shown.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        this.requestPermissionsLegacy(activity, permissions, callback);
      } else {
        // Filter permissions in need of request to form a buffer list.
        List<String> requestList =
            this.filterUnrequestedPermissions(activity, permissions, callback);
        // Nothing is left to ask for, so no result will arrive and the callback is released now.
        if (requestList.isEmpty()) {
          // All permissions have been unrequested or granted. Unregister callback.
          this.unregisterCallback(callback);
        } else {
          // Request permissions for the buffer list.
          PermissionHelper.requestPermissions(activity, requestList.toArray(new String[requestList.size()]), 1);
        }
      }

    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /** Receives permissions result from minimum SDK version 23. */
  public synchronized void onRequestPermissionsResult(
      Activity activity, String[] permissions, int[] grantResults) {
    List<String> deniedList =  new ArrayList<>(3);
    try {
      // 遍历传进来的权限，看是否授权成功
      for (int i = 0, len = permissions.length; i < len; i++) {
        String permission = permissions[i];
        // grantResults is changed in place, so a permission that the app-op check rejects reaches
        // callbacks as denied. If grantResults is shorter than permissions, the index error is
        // caught and no callback is notified.
        if (grantResults[i] == PackageManager.PERMISSION_DENIED ||
                (DeviceUtils.isHarmonyOs()
                        && !PermissionChecker.isPermissionGranted(activity, permission))) {
          // Treat the permission as denied when the app op check fails.
          if (grantResults[i] != PackageManager.PERMISSION_DENIED){
            grantResults[i] = PackageManager.PERMISSION_DENIED;
          }
        }
      }
      notifyResults(permissions, grantResults, null);
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  private void notifyResults(
      String[] permissions, int[] grantResults, String[] deniedPermissions) {
    try {
      // Check size conflict.
      int actualLength = permissions.length;
      // Uses the shorter of the two arrays, so a size mismatch cannot overrun either one.
      if (grantResults.length < actualLength) {
        actualLength = grantResults.length;
      }

      for (Iterator<WeakReference<PermissionCallback>> iter = this.callbackRefs.iterator();
          iter.hasNext(); ) {
        WeakReference<PermissionCallback> callback = iter.next();
        PermissionCallback callbackRef = callback.get();
        for(int i = 0; i < actualLength; ++i) {
          String permission = permissions[i];
          // Example: pending {A, B} with results [GRANTED, DENIED]. A leaves B pending and returns
          // false; B posts onPermissionDenied, returns true and the entry is removed.
          if (callbackRef == null || callbackRef.onPermissionResult(permission, grantResults[i])) {
            // Get result through callback feedback first.
            iter.remove();
            break;
          }
        }
      }

      // The strong list is cleared after every result, so callbacks still waiting stay reachable
      // only weakly.
      for (Iterator<PermissionCallback> callbackIter = this.callbacks.iterator(); callbackIter.hasNext(); ) {
        callbackIter.next();
        callbackIter.remove();
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }
}
