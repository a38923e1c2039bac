package app.login.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * Forwarding hooks that mirror the Activity callbacks, so an implementation receives each event
 * the host Activity gets.
 */
public interface ActivityLifecycle {
  void onRequestPermissionsResult(int paramInt, String[] paramArrayOfString, int[] paramArrayOfint);

  /**
   * The return value reports whether the key event was consumed.
   */
  boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent);

  void onCreate();

  void onRestart();

  void onStart();

  void onResume();

  void onPause();

  void onStop();

  void onDestroy();

  void onSaveInstanceState(Bundle paramBundle);

  void onConfigurationChanged(Configuration paramConfiguration);

  void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent);

  void onBackPressed();

  void onNewIntent(Intent paramIntent);
}
