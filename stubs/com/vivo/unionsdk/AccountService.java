// Stand-in for the vivo union SDK's account session keeper.
package com.vivo.unionsdk;

import android.content.Context;

import com.vivo.unionsdk.auth.AccountStore;

public class AccountService {
    private final Context context;
    private final int appType;
    private boolean running;

    public AccountService(Context context, int appType) {
        this.context = context;
        this.appType = appType;
    }

    public void initAccount() {
        running = true;
    }

    public void start() {
        running = true;
    }

    public void pause() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    /** The session follows the account store; nothing to refresh without the account app. */
    public void refresh() {
    }

    public boolean isLoggedIn() {
        return AccountStore.getInstance().isLoggedIn();
    }

    public void logout() {
        AccountStore.getInstance().setAccount(null);
    }
}
