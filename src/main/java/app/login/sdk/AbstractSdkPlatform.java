/*
 * Base for SDK platform classes: every operation except the abstract isSupportMethod has an empty
 * default body, so a subclass overrides only the calls its platform handles and inherits no-ops
 * for the rest.
 */
package app.login.sdk;

public abstract class AbstractSdkPlatform implements SdkApi {

    public abstract boolean isSupportMethod(String methodName);

    public void login() {

    }

    public void loginCustom(String customParams) {

    }

    public void switchLogin() {

    }

    public void realNameRegister() {

    }

    public void queryAntiAddiction() {

    }

    public void exit() {

    }

    public void exitGameOnExit() {

    }

    /**
     * Reports false unless a subclass overrides it, so by default no account center is shown.
     */
    public boolean showAccountCenter() {
        return false;
    }

    public void submitExtraData(ConfigInfo roleInfo) {

    }

    public void logout() {

    }

    public void thirdAccountBind(String bindType, String jsonStr) {

    }

    public void customInterface(String customId, String customData, StringResultCallback callback) {

    }
}
