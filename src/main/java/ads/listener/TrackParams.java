/*
 * Defines tracking parameter names as String constants, grouped by comment dividers into general
 * fields, touch fields, action entries and window-state fields. Each value is a short lowercase
 * code; no two are equal, though several share a prefix (tms, tmsr, tmsrs; act, acts). BUTTON,
 * HOME and PROGRESS_BAR sit under the action divider. As static final String literals they are
 * compile-time constants that javac copies into calling classes, so a changed value takes effect
 * only where callers are recompiled.
 */
package ads.listener;

/**
 * 埋点统计参数名定义，只定义参数，不包含任何逻辑。
 */
public class TrackParams {
    /**
     * 广告位模式
     */
    public static final String SLOT_MODE = "slm";

    /**
     * 页面码
     */
    public static final String PAGE_CODE = "pcd";

    /**
     * 会话ID
     */
    public static final String SESSION_ID = "sid";

    /**
     * 渠道广告ID
     */
    public static final String CHANNEL_AD_ID = "caid";

    /**
     * 时间戳
     */
    public static final String TIMESTAMP = "tms";

    /**
     * 结果时间戳
     */
    public static final String TIMESTAMP_RESULT = "tmsr";

    /**
     * Undocumented; its value is the TIMESTAMP_RESULT code with one extra trailing s.
     */
    public static final String TIMESTAMP_SEC = "tmsrs";

    /**
     * 结果参数
     */
    public static final String RESULT_PARAM = "rp";

    /**
     * 扩展渠道广告ID
     */
    public static final String EXT_CAID = "et_caid";

    /**
     * 用户事件
     */
    public static final String USER_EVENT = "ues";

    /**
     * 窗口大小
     */
    public static final String WINDOW_SIZE = "wcs";

    /**
     * 步骤
     */
    public static final String STEP = "stp";

    /**
     * 广告展示状态
     */
    public static final String AD_SHOW_STATE = "aps";

    /*----触摸相关参数名---*/
    /**
     * 宽度
     */
    public static final String WIDTH = "w";

    /**
     * 高度
     */
    public static final String HEIGHT = "h";

    /**
     * 触摸次数
     */
    public static final String TOUCH_COUNT = "tcn";

    /**
     * 触摸比例
     */
    public static final String TOUCH_RATIO = "tsr";

    /**
     * 点击位置Y轴
     */
    public static final String POS_Y = "psy";

    /**
     * 触摸点坐标
     */
    public static final String TAP_POINT = "ptp";

    /**
     * 触摸的动作
     */
    public static final String ACTION = "act";

    /**
     * 触摸的动作集
     */
    public static final String ACTIONS = "acts";
    /*====== 动作=======*/

    /**
     * 动作：页面按钮事件
     */
    public static final String BUTTON = "btn";

    /**
     * 动作：首页
     */
    public static final String HOME = "hm";

    /**
     * 动作：进度条
     */
    public static final String PROGRESS_BAR = "pbr";


    /*----窗口状态---*/

    /**
     * 启动时间
     */
    public static final String START_TIME = "stm";

    /**
     * 结束播放
     */
    public static final String END_PLAY = "eap";

    /**
     * 网络类型
     */
    public static final String NET_TYPE = "nct";

    /**
     * 窗口模式
     */
    public static final String WINDOW_MODE = "wm";

    /**
     * 原始广告
     */
    public static final String ORIGIN_ADS = "oads";

    /**
     * 点击率
     */
    public static final String CLICK_RATE = "ctr";
}
