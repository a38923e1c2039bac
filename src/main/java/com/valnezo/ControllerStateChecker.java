/*
 * Decides whether content can be shown by checking the session's connection state: only READY can
 * lead to true, after the activity's MainController is asked to run a fixed command. Any exception
 * in that step is reported and logged, and the answer becomes false.
 */
package com.valnezo;

import android.app.Activity;

import com.common.decrypt_string;
import com.valnezo.mediationsdk.logger.IronLog;
import com.valnezo.sdk.controller.MainController;

public class ControllerStateChecker {

    public static ControllerStateChecker instance = null;

    /**
     * The static instance field is not assigned here, so each call returns a fresh object unless
     * other code sets instance.
     */
    public static ControllerStateChecker getInstance() {

        if (instance == null) {
            return new ControllerStateChecker();
        } else {
            return instance;
        }
    }

    public boolean canShow(Activity activity) {

        SdkTypes.ConnectionState state = SessionManager.getInstance().getConnectionState();
        switch (state) {

            case READY: {

                try {

                    MainController controller = (MainController) ControllerLocator.locate(activity).getState().getController();
                    // A null controller still yields true; only an exception changes the result.
                    if (controller != null) {
                        controller.invoke(decrypt_string.decrypt(new int[]{ 62185, 139, 136, 138, 130 }));
                    }
                    return true;

                } catch (Exception exception) {
                    ErrorReporter2.getInstance().reportCrash(exception);
                    IronLog.INTERNAL.error(exception.toString());
                }
                break;
            }
        }

        return false;
    }
}
