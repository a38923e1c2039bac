/*
 * Runs at most one QR-code login attempt at a time and passes its events to registered listeners.
 * auth checks appId and scope, creates a main-looper Handler on first use, registers the listener
 * and starts a QrcodeTask that reports to an OAuthListenerProxy. While a task exists, later calls
 * only add their listener. The proxy reads the listener list and the handler, and clears the task
 * when the attempt finishes, through the static accessors. stopAuth cancels and forgets the task,
 * and detach also drops every listener.
 */
package com.tencent.mm.opensdk.diffdev.oauth;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.common.decrypt_string;
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.List;

public final class DiffDevOAuthImpl
  implements IDiffDevOAuth
{
  private QrcodeTask task;
  private Handler mainHandler = null;
  private List<OAuthListener> listeners = new ArrayList();
  private OAuthListener proxy = new OAuthListenerProxy(this);
  
  public static List getListeners(DiffDevOAuthImpl impl)
  {
    return impl.listeners;
  }
  
  public static Handler getHandler(DiffDevOAuthImpl impl)
  {
    return impl.mainHandler;
  }
  
  /**
   * Always returns null; the proxy calls it when an attempt finishes so that the next auth starts
   * a new task.
   */
  public static QrcodeTask clearTask(DiffDevOAuthImpl impl)
  {
    impl.task = null;
    return null;
  }
  
  public final void addListener(OAuthListener listener)
  {
    // The contains check keeps a listener from being registered, and so notified, twice.
    if (!this.listeners.contains(listener)) {
      this.listeners.add(listener);
    }
  }
  
  public final boolean auth(String appId, String scope, String nonceStr, String timeStamp, String signature, OAuthListener listener)
  {
    String tag = decrypt_string.decrypt(new int[]{13350, 107, 79, 69, 84, 73, 107, 85, 65, 8, 117, 98, 109, 8, 98, 79, 64, 64, 98, 67, 80, 105, 103, 83, 82, 78});
    Log.i(tag, decrypt_string.decrypt(new int[]{47898, 105, 110, 123, 104, 110, 58, 123, 111, 110, 114, 54, 58, 123, 106, 106, 83, 126, 58, 39, 58}) + appId);
    // Only appId and scope are checked; nonceStr, timeStamp and signature go to the task as given.
    if ((appId == null) || (appId.length() <= 0) || (scope == null) || (scope.length() <= 0))
    {
      Log.d(tag, String.format(decrypt_string.decrypt(new int[]{5921, 64, 84, 85, 73, 1, 71, 64, 72, 77, 13, 1, 72, 79, 87, 64, 77, 72, 69, 1, 64, 83, 70, 84, 76, 68, 79, 85, 13, 1, 64, 81, 81, 104, 69, 1, 28, 1, 4, 82, 13, 1, 82, 66, 78, 81, 68, 1, 28, 1, 4, 82}), new Object[] { appId, scope }));
      return false;
    }
    if (this.mainHandler == null) {
      this.mainHandler = new Handler(Looper.getMainLooper());
    }
    addListener(listener);
    // A second auth while a task is running returns true, but its appId, scope and other arguments
    // are ignored.
    if (this.task != null)
    {
      Log.d(tag, decrypt_string.decrypt(new int[]{31018, 75, 95, 94, 66, 6, 10, 75, 70, 88, 79, 75, 78, 83, 10, 88, 95, 68, 68, 67, 68, 77, 6, 10, 68, 69, 10, 68, 79, 79, 78, 10, 94, 69, 10, 89, 94, 75, 88, 94, 10, 75, 95, 94, 66, 10, 75, 77, 75, 67, 68}));
      return true;
    }
    this.task = new QrcodeTask(appId, scope, nonceStr, timeStamp, signature, this.proxy);
    // executeOnExecutor with the thread pool runs the task in parallel instead of on the serial
    // default executor.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      this.task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    } else {
      this.task.execute(new Void[0]);
    }
    return true;
  }
  
  public final void detach()
  {
    Log.i(decrypt_string.decrypt(new int[]{54444, 225, 197, 207, 222, 195, 225, 223, 203, 130, 255, 232, 231, 130, 232, 197, 202, 202, 232, 201, 218, 227, 237, 217, 216, 196}), decrypt_string.decrypt(new int[]{43375, 11, 10, 27, 14, 12, 7}));
    // Listeners are cleared before stopping, so any callbacks the proxy delivers afterwards reach
    // nobody.
    this.listeners.clear();
    stopAuth();
  }
  
  public final void removeAllListeners()
  {
    this.listeners.clear();
  }
  
  public final void removeListener(OAuthListener listener)
  {
    this.listeners.remove(listener);
  }
  
  public final boolean stopAuth()
  {
    String tag = decrypt_string.decrypt(new int[]{50437, 72, 108, 102, 119, 106, 72, 118, 98, 43, 86, 65, 78, 43, 65, 108, 99, 99, 65, 96, 115, 74, 68, 112, 113, 109});
    Log.i(tag, decrypt_string.decrypt(new int[]{58829, 190, 185, 162, 189, 140, 184, 185, 165}));
    boolean stopped;
    try
    {
      QrcodeTask current = this.task;
      stopped = current == null ? true : current.cancelTask();
    }
    catch (Exception e)
    {
      Log.w(tag, decrypt_string.decrypt(new int[]{53969, 162, 165, 190, 161, 144, 164, 165, 185, 241, 183, 176, 184, 189, 253, 241, 180, 169, 241, 236, 241}) + e.getMessage());
      stopped = false;
    }
    // Cleared even when cancelling fails or throws, so a later auth is not blocked.
    this.task = null;
    return stopped;
  }
}
