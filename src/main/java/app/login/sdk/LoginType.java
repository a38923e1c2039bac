/*
 * String constants naming login methods. Most values carry an OWN_, YSDK_ or SHOUQ_ prefix;
 * FACEBOOK, APPLE, GOOGLE and OVERSEAS_TOURISTS have none.
 */
package app.login.sdk;

public interface LoginType {

    String LOGIN_TYPE_OWN = "OWN";
    String LOGIN_TYPE_OWN_PHONE = "OWN_PHONE";
    String LOGIN_TYPE_OWN_EMAIL = "OWN_EMAIL";
    /**
     * The value adds an OWN_ prefix that the constant name lacks.
     */
    String LOGIN_TYPE_MINI_QUEST_LOGIN = "OWN_MINI_QUEST_LOGIN";
    /** 账密登录 */
    String LOGIN_TYPE_MINI_PW_LOGIN = "OWN_MINI_PW_LOGIN";
    /**
     * The value keeps the OWN_ prefix, like the other OWN login types.
     */
    String LOGIN_TYPE_JG_SHAN_YAN = "OWN_JG_SHAN_YAN";
    /** 游客 */
    String LOGIN_TYPE_SHOUQ_GUEST = "YSDK_GUEST";
    /** YSDK 微信 */
    String LOGIN_TYPE_YSDK_WEIXIN = "YSDK_WEIXIN";
    /** YSDK QQ */
    String LOGIN_TYPE_YSDK_QQ = "YSDK_QQ";
    /**
     * These two values use the SHOUQ_ prefix. LOGIN_TYPE_SHOUQ_GUEST above is the exception, since
     * its value is YSDK_GUEST and groups it with the YSDK values.
     */
    String LOGIN_TYPE_SHOUQ_WEIXIN = "SHOUQ_WEIXIN";
    String LOGIN_TYPE_SHOUQ_QQ = "SHOUQ_QQ";
    /** Facebook */
    String LOGIN_TYPE_FACEBOOK = "FACEBOOK";
    /** Apple（苹果登录） */
    String LOGIN_TYPE_APPLE = "APPLE";
    /** Google */
    String LOGIN_TYPE_GOOGLE = "GOOGLE";
    /** 微信 */
    String LOGIN_TYPE_OWN_WEIXIN = "OWN_WEIXIN";
    /** QQ */
    String LOGIN_TYPE_OWN_QQ = "OWN_QQ";

    /** 游客 */
    String LOGIN_TYPE_OVERSEAS_TOURISTS = "OVERSEAS_TOURISTS";
    /** 帐号 */
    String LOGIN_TYPE_OWN_ACCOUNT = "OWN_ACCOUNT";
    /** 喵验登录 */
    String LOGIN_TYPE_OWN_MIAO_YAN = "OWN_MIAO_YAN";
    /**
     * Two OWN_OLD_ACCOUNT values, one ending in QUESTION and one in PW.
     */
    String LOGIN_TYPE_OWN_OLD_ACCOUNT_QUESTION = "OWN_OLD_ACCOUNT_QUESTION";
    String LOGIN_TYPE_OWN_OLD_ACCOUNT_PW = "OWN_OLD_ACCOUNT_PW";
    /** 快速注册登录 */
    String LOGIN_TYPE_OWN_QUICK_REG_ACCOUNT = "OWN_QUICK_REG_ACCOUNT";
}
