// Stand-in for the vivo union SDK's signed-in account holder; login results go on to the CallbackDispatcher.
package com.vivo.unionsdk.auth;

import android.app.Activity;

import com.common.decrypt_string;
import com.vivo.sdkplugin.userinfo.PluginInfo;
import com.vivo.unionsdk.ui.UnionActivity;

import java.util.HashMap;
import java.util.Map;

public class AccountStore {
    private static final AccountStore INSTANCE = new AccountStore();
    private PluginInfo account;

    public static AccountStore getInstance() {
        return INSTANCE;
    }

    public synchronized void setAccount(PluginInfo account) {
        this.account = account;
    }

    public synchronized void savePluginInfo(PluginInfo info) {
        this.account = info;
    }

    public synchronized PluginInfo getPluginInfo() {
        return account;
    }

    /** Drops the account once its cookie no longer matches the signed-in key. */
    public synchronized void updateAccount(String pluginKey) {
        if (account != null && pluginKey != null && !pluginKey.equals(account.getPluginKey())) {
            account = null;
        }
    }

    public synchronized boolean isLoggedIn() {
        return account != null;
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    /** 0 is a login, anything else a cancelled login page. */
    public void notifyLoginResult(int result, PluginInfo info, int oldVersion) {
        if (result == 0 && info != null) {
            setAccount(info);
            CallbackDispatcher.getInstance().login(info);
        } else {
            CallbackDispatcher.getInstance().onCancel(String.valueOf(result));
        }
    }

    /** Opens a union web page in the SDK's host activity. */
    public void openUrl(Activity activity, String url, int requestCode) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(decrypt_string.decrypt(new int[]{52063, 40, 58, 61, 10, 45, 51}), url);
        activity.startActivityForResult(UnionActivity.newIntent(activity, UnionActivity.PAGE_WEB, params), requestCode);
    }
}
