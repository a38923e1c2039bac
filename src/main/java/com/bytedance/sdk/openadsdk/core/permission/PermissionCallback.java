/*
 * Tracks which requested permissions still await a result and turns each result into a handler
 * call posted to the main thread. Callers first add permissions with addPendingPermissions, then
 * feed results through onPermissionResult or dispatchResult, and each result removes its
 * permission from the set. A grant that leaves the set empty posts onAllGranted, while any denial
 * posts onPermissionDenied at once. The boolean result tells the caller the callback has finished,
 * so it can stop delivering results.
 */
package com.bytedance.sdk.openadsdk.core.permission;

import android.content.pm.PackageManager;
import android.util.Log;

import com.bytedance.sdk.openadsdk.core.MainThreadHandler;
import com.common.decrypt_string;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Callback for permission requests. */
public abstract class PermissionCallback {

  private static final String TAG = "ln";

  /**
   * A set, so adding the same permission twice still needs only one result to clear it.
   */
  private final Set<String> pendingPermissions = new HashSet<>(1);

  /** All permissions have been granted. */
  public abstract void onAllGranted();

  /** Part of permissions are denied. */
  public abstract void onPermissionDenied(String permission);

  /**
   * Runs when permission state goes into target.
   *
   * @return Whether execution has been finished.
   */
  public final synchronized boolean onPermissionResult(String permission, int result) {
    // Any code other than PERMISSION_GRANTED, such as PERMISSION_DENIED (-1), counts as a denial.
    if (result == PackageManager.PERMISSION_GRANTED) {
      return this.dispatchResult(permission, PermissionStatus.GRANTED);
    } else {
      return this.dispatchResult(permission, PermissionStatus.DENIED);
    }
  }

  /** Forward result to actual method. */
  public final synchronized boolean dispatchResult(String permission, PermissionStatus status) {
    // Removal happens before the switch for every status, so denied and unrequested permissions
    // also leave the set; removing an absent name does nothing.
    this.pendingPermissions.remove(permission);
    switch (status) {
      case GRANTED:
        // Example: pending {A, B}; GRANTED A leaves {B} and returns false, then GRANTED B leaves
        // {} and posts onAllGranted.
        if (this.pendingPermissions.isEmpty()) {
          // Posting means the handler runs later on the main thread, after this synchronized
          // method has released the lock.
          MainThreadHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
              PermissionCallback.this.onAllGranted();
            }
          });
          return true;
        }
        return false;
      case DENIED:
        MainThreadHandler.getHandler().post(new Runnable() {
          @Override
          public void run() {
            PermissionCallback.this.onPermissionDenied(permission);
          }
        });
        // A single denial finishes the callback even if other permissions are still pending.
        return true;
      case UNREQUESTED:
        // An unrequested permission is handled like a grant when logPermission returns true and
        // like a denial otherwise.
        if (this.logPermission(permission)) {
          if (this.pendingPermissions.isEmpty()) {
            MainThreadHandler.getHandler().post(new Runnable() {
              @Override
              public void run() {
                PermissionCallback.this.onAllGranted();
              }
            });
            return true;
          }
          return false;
        } else {
          MainThreadHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
              PermissionCallback.this.onPermissionDenied(permission);
            }
          });
          return true;
        }
      default:
        return false;
    }
  }

  public final synchronized void addPendingPermissions(String[] permissions) {
    Collections.addAll(pendingPermissions, permissions);
  }

  /**
   * The base version only logs and returns true; subclasses may override it to change how
   * unrequested permissions are treated.
   */
  public boolean logPermission(String permission) {
    synchronized (this) {
      Log.d(TAG, decrypt_string.decrypt(new int[]{12754, 130, 183, 160, 191, 187, 161, 161, 187, 189, 188, 242, 188, 189, 166, 242, 180, 189, 167, 188, 182, 232, 242}) + permission);
      return true;
    }
  }
}
