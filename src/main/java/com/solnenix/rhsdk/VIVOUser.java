/*
 * Platform adapter that hands login, exit and custom calls to the VivoLoginManager singleton. It
 * keeps the activity passed at construction to use for login. Support checks match a method name
 * against a fixed array of three names.
 */
package com.solnenix.rhsdk;

import android.app.Activity;

import com.common.decrypt_string;

import app.login.sdk.VivoLoginManager;
import app.login.sdk.StringResultCallback;
import app.login.sdk.AbstractSdkPlatform;
import app.device.storage.ArrayUtils;

public class VIVOUser extends AbstractSdkPlatform {

    /**
     * Three fixed method names that isSupportMethod matches against through ArrayUtils.contains.
     */
    private String[] supportedMethods = {decrypt_string.decrypt(new int[]{24338, 126, 125, 117, 123, 124}), decrypt_string.decrypt(new int[]{56221, 254, 232, 238, 233, 242, 240, 212, 243, 233, 248, 239, 251, 252, 254, 248}), decrypt_string.decrypt(new int[]{22353, 52, 41, 56, 37})};

    private Activity context;

    public VIVOUser(Activity context) {
        this.context = context;
        // Building an instance has a side effect: it asks the manager to retry login at once.
        VivoLoginManager.getInstance().retryLogin();
    }

    @Override
    public void login() {
        // Always uses the activity given to the constructor.
        VivoLoginManager.getInstance().login(context);
    }

    @Override
    public void exit() {
        VivoLoginManager.getInstance().exitGame();
    }


    @Override
    public boolean isSupportMethod(String method) {
        return ArrayUtils.contains(supportedMethods, method);
    }

    @Override
    public void customInterface(String customInfo, String data, StringResultCallback callback) {
        // Both arguments are passed through unchanged, and the result comes back through the
        // callback rather than a return value.
        VivoLoginManager.getInstance().handleJump(customInfo, data, callback);
    }


}
