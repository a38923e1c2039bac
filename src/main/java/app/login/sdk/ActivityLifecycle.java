/*
 * Declares hooks shaped like Android Activity callbacks (lifecycle, key, permission,
 * activity-result, back and new-intent events) so an implementor can receive each event through
 * one interface.
 */
package app.login.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

public interface ActivityLifecycle {
  void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

  boolean onKeyDown(int keyCode, KeyEvent event);

  /**
   * Unlike Activity's version, onCreate takes no saved-state Bundle.
   */
  void onCreate();

  void onRestart();

  void onStart();

  void onResume();

  void onPause();

  void onStop();

  void onDestroy();

  void onSaveInstanceState(Bundle outState);

  void onConfigurationChanged(Configuration newConfig);

  void onActivityResult(int requestCode, int resultCode, Intent data);

  void onBackPressed();

  void onNewIntent(Intent intent);
}
