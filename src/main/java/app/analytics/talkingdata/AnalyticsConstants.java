/*
 * Holds the fixed text labels used as statistics event names, name fragments and parameter values.
 * There is no logic here, only public string constants grouped by topic. Fragments that end or
 * begin with an underscore are meant to be joined to another label, while the full names stand
 * alone.
 */
package app.analytics.talkingdata;

/**
 * 统计事件常量类，集中管理所有事件相关的字符串和参数值。
 */
public class AnalyticsConstants {

    // ----------------- 通用事件前缀 -----------------
    public static final String PREFIX_TRACK = "埋点_";
    /**
     * Prefixes end with an underscore, so concatenation gives a separated name; for example,
     * PREFIX_SHOW plus AD_BANNER gives "展示_广告_banner".
     */
    public static final String PREFIX_SDK_VERSION = "SDK版本_";
    public static final String SDK_VERSION = "SDK版本";
    public static final String PREFIX_SHOW = "展示_";
    /**
     * Suffixes begin with an underscore and follow a name; for example, AD_REWARD plus
     * SUFFIX_SHOW_SUCCESS gives "广告_激励_展示成功".
     */
    public static final String SUFFIX_SHOW_SUCCESS = "_展示成功";
    public static final String SUFFIX_SHOW_FAIL = "_展示失败";
    public static final String SUFFIX_TRIGGER = "_触发";
    public static final String PREFIX_EXPERIENCE = "体验_";
    public static final String PREFIX_BIN = "bin_";
    public static final String PREFIX_BBU = "bbu_";
    public static final String PREFIX_SOURCE = "来源_";
    public static final String PREFIX_FETCH_FAIL = "获取失败_";

    // ----------------- 用户与设备事件 -----------------
    public static final String EVENT_USER_SOURCE = "用户_来源";
    /**
     * User and device labels begin with "用户_" or "设备_", so related names sort next to each other
     * by text.
     */
    public static final String EVENT_USER_INSTALL_SOURCE = "用户_安装来源";
    public static final String EVENT_DEVICE_OAID = "设备_oaid";
    public static final String EVENT_DEVICE_BBU = "设备_bbu";
    public static final String EVENT_DEVICE_HARD_CHANNEL_VERSION = "设备_硬核渠道版本";
    public static final String EVENT_DEVICE_HARD_CHANNEL_MARKET_VERSION = "设备_硬核渠道应用市场版本";
    public static final String EVENT_DEVICE_HARD_CHANNEL_GAME_CENTER_VERSION = "设备_硬核渠道游戏中心版本";
    public static final String EVENT_DEVICE_HAS_SIM = "设备_是否安装SIM卡";
    public static final String EVENT_DEVICE_MACHINE_REVIEW = "设备_机审";
    public static final String EVENT_DEVICE_MANIFEST = "设备_清单";

    // ----------------- SDK 用户与广告事件编号 -----------------
    public static final String EVENT_USER_1_FETCH_CONFIG = "用户_1_拉取配置";
    /**
     * The digits 1 to 6 follow the order of the startup steps these labels name, from pulling
     * config to the first ad shown.
     */
    public static final String EVENT_USER_2_CHANNEL_AD_INIT = "用户_2_渠道广告sdk初始化";
    public static final String EVENT_USER_3_AD_SPLASH = "用户_3_广告_开屏";
    public static final String EVENT_USER_4_UNION_SDK_INIT = "用户_4_联运渠道sdk初始化";
    public static final String EVENT_USER_5_LOGIN = "用户_5_登录";
    public static final String EVENT_USER_6_FIRST_AD_SHOW = "用户_6_首次广告展示事件";
    public static final String EVENT_USER_CUSTOM_ACTIVATE = "用户_自定义激活";
    /**
     * EVENT_USER_ACTIVATE has no underscore between its words, unlike EVENT_USER_CUSTOM_ACTIVATE,
     * so the two are distinct names.
     */
    public static final String EVENT_USER_ACTIVATE = "用户激活";
    public static final String EVENT_POINT_BIV1 = "点_biv1";
    public static final String EVENT_POINT_BV2 = "点_bv2";
    public static final String EVENT_POINT_BIV1_BV2 = "点_biv1_bv2";
    public static final String EVENT_CLOSE_CBV1 = "关_cbv1";
    public static final String EVENT_CLOSE_CV2 = "关_cv2";
    public static final String EVENT_CLOSE_CBV1_CV2 = "关_cbv1_cv2";

    // ----------------- 广告类型 -----------------
    public static final String AD_SOURCE = "广告_来源";
    /**
     * Ad-type labels share the "广告_" lead and can be combined with the show prefix or the suffixes
     * above.
     */
    public static final String AD_INTERSTITIAL = "广告_插屏";
    public static final String AD_BANNER = "广告_banner";
    public static final String AD_SELF_RENDER = "广告_自渲染";
    public static final String AD_TEMPLATE_RENDER = "广告_模版渲染";
    public static final String AD_FULLSCREEN = "广告_全屏";
    public static final String AD_BODY = "广告_主体";
    public static final String AD_ICON = "广告_ICON";
    public static final String AD_REWARD = "广告_激励";

    // ----------------- 来源 -----------------
    public static final String FETCH_SOURCE_MSA = "获取来源_MSA";
    public static final String FETCH_SOURCE_UM = "获取来源_UM";
    public static final String NATURAL_TRAFFIC = "自然量";
    public static final String BUY_TRAFFIC = "买量";

    // ----------------- 展示触发 -----------------
    public static final String EVENT_4_SHOW_TRIGGER = "4_展示触发";
    /**
     * The leading digit is a step in one ad's lifecycle; steps 4 and 6 are here, and the remaining
     * steps are in the request group below.
     */
    public static final String EVENT_4_SHOW_TRIGGER_NO_CACHE = "4_展示触发_广告无缓存";
    public static final String EVENT_6_SHOW_FAIL = "6_展示失败";

    // ----------------- 请求事件 -----------------
    public static final String EVENT_1_REQUEST_START = "1_请求发起";
    /**
     * The numbers 1 to 9 order one ad's life: request, success or failure, show trigger, show
     * success or failure, click, close and reward.
     */
    public static final String EVENT_2_REQUEST_SUCCESS = "2_请求成功";
    public static final String EVENT_3_REQUEST_FAIL = "3_请求失败";
    public static final String EVENT_9_REWARD_GRANT = "9_奖励发放";
    public static final String EVENT_7_CLICK_AD = "7_点击广告";
    public static final String EVENT_8_CLOSE_AD = "8_关闭广告";
    public static final String EVENT_5_SHOW_SUCCESS = "5_展示成功";
    /**
     * EVENT_10_PREFIX holds only the number and an underscore, so text must be appended to form a
     * full name.
     */
    public static final String EVENT_10_PREFIX = "10_";

    // ----------------- 游戏流程 -----------------
    public static final String GAME_LOADING = "游戏加载";

    // ----------------- 初始化 -----------------
    public static final String INIT_SUCCESS = "初始化成功";
    public static final String INIT_FAIL = "初始化失败";
    /**
     * TRUE_STR and TRUE_VALUE hold the same text, as do FALSE_STR and FALSE_VALUE, so either
     * constant in a pair gives an equal string.
     */
    public static final String TRUE_STR = "true";
    public static final String FALSE_STR = "false";
    public static final String TRUE_VALUE = "true";
    public static final String FALSE_VALUE = "false";

    // ----------------- 登录 -----------------
    public static final String LOGIN_SUCCESS = "登录成功";
    public static final String LOGIN_FAIL = "登录失败";
    public static final String LOGIN_TRIGGER = "登录触发";

    // ----------------- 读取与拉取 -----------------
    public static final String READ_APK_SUCCESS = "读取apk成功";
    public static final String READ_APK_FAIL = "读取apk失败";
    public static final String FETCH_SUCCESS = "拉取成功";
    public static final String FETCH_FAIL = "拉取失败";
    public static final String CACHE_READ_SUCCESS = "读取缓存成功";
    public static final String CACHE_READ_FAIL = "读取缓存失败";

    // ----------------- 激活与获取 -----------------
    public static final String ACTIVATE_SUCCESS = "激活成功";
    public static final String GET_SUCCESS = "获取成功";
    /**
     * NOT_OBTAINED is the value for a lookup that found nothing, alongside GET_SUCCESS for one
     * that did.
     */
    public static final String NOT_OBTAINED = "未获取到";

    // ----------------- 代码 -----------------
    public static final String CODE_1 = "1";
    /**
     * The single-character codes run from 1 to 9 and then A to C; the longer codes are kept
     * exactly as written, including their case.
     */
    public static final String CODE_2 = "2";
    public static final String CODE_3 = "3";
    public static final String CODE_4 = "4";
    public static final String CODE_5 = "5";
    public static final String CODE_6 = "6";
    public static final String CODE_7 = "7";
    public static final String CODE_8 = "8";
    public static final String CODE_9 = "9";
    public static final String CODE_A = "A";
    public static final String CODE_B = "B";
    public static final String CODE_C = "C";
    public static final String CODE_YM = "ym";
    public static final String CODE_NTM = "NTM";
    public static final String CODE_TM = "TM";
    public static final String CODE_MLYQ = "mlyq";
    public static final String CODE_CB = "cb";
    public static final String CODE_CWSK = "cwsk";
    public static final String CODE_WL = "wl";
    public static final String CODE_LD = "ld";
    public static final String CODE_TC = "tc";
    public static final String CODE_XZY = "xzy";
    public static final String CODE_GNWX = "gnwx";
    public static final String CODE_SZWS = "szws";
    public static final String CODE_CXWL = "cxwl";
    public static final String CODE_CWKJ = "cwkj";
    /**
     * The constant's name is all upper case, but its value is "OOoO", so a comparison by value
     * needs that exact mixed case.
     */
    public static final String CODE_OOOO = "OOoO";

    // ----------------- 点击、加载与广告形式 -----------------
    public static final String CLICK_TRIGGER = "点击_触发";
    public static final String CLICK_HIT = "点击_命中";
    public static final String LOAD_SUCCESS_HOME = "加载成功进入首页";
    public static final String LOAD_FAIL = "加载失败";
    public static final String INFO_FLOW = "信息流";
    /**
     * The info-flow labels share the "信息流" lead, followed by template, self-render and
     * interstitial variants.
     */
    public static final String INFO_FLOW_TEMPLATE = "信息流模版";
    public static final String INFO_FLOW_SELF_RENDER = "信息流自渲染";
    public static final String INFO_FLOW_INTERSTITIAL = "信息流插屏";
    public static final String FULLSCREEN = "全屏";
    public static final String INTERSTITIAL = "插屏";
    public static final String REWARD = "激励";
    /**
     * This names the measure that the range labels below split into buckets.
     */
    public static final String AD_SHOW_TO_CLOSE_TIME = "广告展示到关闭的时间";

    // ----------------- 耗时区间 -----------------
    public static final String RANGE_0_200_MS = "0-200毫秒";
    /**
     * Buckets are 200 ms wide from 0 to 2000, followed by one open bucket; for example, 350 ms
     * belongs to RANGE_200_400_MS. The text alone does not say which bucket takes an exact edge
     * value such as 400.
     */
    public static final String RANGE_200_400_MS = "200-400毫秒";
    public static final String RANGE_400_600_MS = "400-600毫秒";
    public static final String RANGE_600_800_MS = "600-800毫秒";
    public static final String RANGE_800_1000_MS = "800-1000毫秒";
    public static final String RANGE_1000_1200_MS = "1000-1200毫秒";
    public static final String RANGE_1200_1400_MS = "1200-1400毫秒";
    public static final String RANGE_1400_1600_MS = "1400-1600毫秒";
    public static final String RANGE_1600_1800_MS = "1600-1800毫秒";
    public static final String RANGE_1800_2000_MS = "1800-2000毫秒";
    public static final String OVER_2000_MS = "大于2000毫秒";

    // ----------------- 其他 -----------------
    public static final String UNKNOWN = "未知";
    /**
     * YES and NO are Chinese text, while OTHER and the boolean labels are English, so the two sets
     * are not interchangeable as stored values.
     */
    public static final String YES = "是";
    public static final String NO = "否";
    public static final String OTHER = "other";
}
