/*
 * Callback contract through which login outcomes reach the caller: a result code and message,
 * real-name and auth data, a token, and logout, account-switch and quit-confirmation events.
 */
package app.login.sdk;

import app.network.request.AuthInfo;
import app.login.sdk.request.UserInfo;

public interface LoginCallback {

    void onResult(int code, String msg);
    void onRealNameResult(AuthInfo authInfo);
    void onAuthResult(UserInfo authResult);
    void onLoginResult(String token);
    void onLogout();
    void onSwitchAccount();
    void onSwitchAccount(String switchInfo);

    void onSureQuitResult();
    void onCancelQuitResult();

}
