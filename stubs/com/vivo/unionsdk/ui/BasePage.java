// Stand-in for the vivo union SDK's page shown inside its host activity.
package com.vivo.unionsdk.ui;

import android.app.Activity;
import android.view.Window;

import java.util.Map;

public abstract class BasePage {
    public final Activity activity;
    public final Map<String, String> params;
    public String gameId;
    private boolean showing;

    public BasePage(Activity activity, Map<String, String> params) {
        this.activity = activity;
        this.params = params;
        this.gameId = activity.getPackageName();
    }

    public void onCreate() {
    }

    public void onResume() {
        if (isBlocking() && !showing) {
            showDialog();
        } else if (isBlocking()) {
            restoreDialog();
        }
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** True when the page consumed the back key. */
    public boolean onBackPressed() {
        return false;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void setupOrientation() {
    }

    /** A blocking page shows its dialog when the host resumes, and shows it again after a pause. */
    public boolean isBlocking() {
        return false;
    }

    public int getDialogType() {
        return 0;
    }

    public void showDialog() {
        showing = true;
    }

    public void restoreDialog() {
    }

    public Window getWindow() {
        return activity.getWindow();
    }

    public void finish() {
        activity.finish();
    }
}
