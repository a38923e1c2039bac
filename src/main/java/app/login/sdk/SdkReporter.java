/*
 * Contract for sending reports on role creation, level-ups, page and screen views, custom events,
 * tasks, battles, purchases, item use, rewards, shares and searches, plus login and logout. It
 * also carries whatever SupportChecker declares.
 */
package app.login.sdk;

/**
 * @description SdkReporter service interface
 */

public interface SdkReporter extends SupportChecker {

    /**
     * Interface constant, implicitly public static final, so callers get the value 5 inlined at
     * compile time.
     */
    int REPORT_VERSION = 5;

    /**
     * The channel arrives as a plain int, and no allowed range is defined by this contract.
     */
    void setReportChannel(int channel);
    void reportRoleCreate(String roleId);
    void reportLevelUp(String level, int power, double gold);

    void reportPageView(String pageName);
    void reportEvent(String eventId, String eventParams);
    void reportScreen(String screenName);

    void reportTaskStart(String taskId);
    void reportBattle(String battleId, int connectType, double duration, int delayMs);
    void reportPurchase(String productId, String orderId, double price, String currency);
    void reportItemUse(String itemId, int count, double remaining);
    void reportReward(String rewardId, double amount, int currency);

    void login(String account, String extra);
    void logout();

    void reportShare(String channel);
    void reportSearch(String keyword);

}
