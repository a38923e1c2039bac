/*
 * No-op implementation of SdkReporter: login, logout, the channel setter and every report method
 * have empty bodies, and no state is kept. A caller can pass an instance where a reporter is
 * required and get no effect, or subclass it and override only the report calls it needs.
 */
package app.login.sdk;

public class AccountCallbackAdapter implements SdkReporter {

    /**
     * Answers false for every method name, so callers that check support first skip all reporting
     * through this adapter.
     */
    public boolean isSupportMethod(String methodName) {
        return false;
    }

    public void login(String username, String password) {

    }

    public void logout() {

    }

    public void setReportChannel(int channel) {

    }

    public void reportRoleCreate(String roleName) {

    }

    public void reportLevelUp(String roleName, int level, double amount) {

    }

    public void reportTaskStart(String taskId) {

    }

    public void reportPurchase(String productId, String productName, double amount, String currency) {

    }

    public void reportItemUse(String itemId, int quantity, double totalValue) {

    }

    public void reportPageView(String pageName) {

    }

    public void reportEvent(String eventName, String eventParams) {

    }

    public void reportScreen(String screenName) {

    }

    public void reportBattle(String battleId, int battleType, double duration, int result) {

    }

    public void reportReward(String rewardId, double amount, int rewardType) {

    }

    public void reportSearch(String searchContent) {

    }

    public void reportShare(String shareContent) {

    }
}
