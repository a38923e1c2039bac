package sdk.platform.api;

import sdk.platform.api.entity.URealNameInfo;
import sdk.platform.api.entity.UToken;

/**
 * The game's listener for login results, account changes and the exit dialog.
 */
public interface SdkListener {
    void onResult(int code, String msg);

    void onLoginResult(String data);

    void onSwitchAccount();

    /**
     * The overload that also carries data; implementations must provide both switch callbacks.
     */
    void onSwitchAccount(String data);

    void onLogout();

    void onAuthResult(UToken uToken);

    void onRealNameResult(URealNameInfo uRealNameInfo);

    void onSureQuitResult();

    void onCancelQuitResult();
}
