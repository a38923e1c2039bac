package app.login.sdk;

/**
 * Extends SupportChecker so a caller can ask whether a method is supported before calling it.
 */
public interface SdkApi extends SupportChecker {
    /**
     * Constant shared by every implementation of this interface.
     */
    int TYPE = 1;

    /**
     * 登录
     */
    void login();

    /**
     * 退出账号
     */
    void logout();

    /**
     * 切换帐号
     */
    void switchLogin();

    /**
     * 提交游戏信息
     */
    void submitExtraData(ConfigInfo configInfo);

    /**
     * 退出
     */
    void exit();

    /**
     * 调用游戏的退出界面
     */
    void exitGameOnExit();

    /**
     * 绑定第三方账号
     */
    void thirdAccountBind(String tokenData, String otherData);

    /**
     * 个人账户中心
     */
    boolean showAccountCenter();

    /**
     * 查询防沉迷
     */
    void queryAntiAddiction();

    /**
     * 实名认证
     */
    void realNameRegister();

    /**
     * 自定义登录
     */
    void loginCustom(String gameId);

    /**
     * 用于渠道特殊的自定义接口
     * @param funName 自定义接口名称
     * @param jsonData 自定义参数
     * @param callback 接口回调 StringResultCallback
     */
    void customInterface(String funName, String jsonData, StringResultCallback callback);
}
