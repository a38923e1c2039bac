/*
 * Describes one ad failure as a mutable set of fields: an int code plus platform, placement,
 * source, message and detail strings, each set and read independently with no validation. toString
 * joins all six into one line with fixed labels from decrypt_string.decrypt, printing null for any
 * field never set. The CODE_* values here (1 to 5) form a separate range from the 999x codes in
 * AdCodes2.
 */
package ads.listener;

import com.common.decrypt_string;

/**
 * 广告错误信息
 */
public class AdError2 {
    /**
     * CODE_UNKNOWN is 5, not 0, so an error whose setCode was never called reports 0, which
     * matches none of these constants.
     */
    public static final int CODE_UNKNOWN = 5;        // 未知错误
    public static final int CODE_LOAD_FAILED = 1;    // 加载失败
    public static final int CODE_SHOW_FAILED = 2;    // 展示失败
    public static final int CODE_CLICK_FAILED = 3;   // 点击失败
    public static final int CODE_REWARD_FAILED = 4;  // 奖励失败

    private int code;                    // 错误码，常用 CODE_*
    private String message;              // 错误消息
    private String platform;             // 广告平台
    private String source;               // 错误来源
    private String placement;            // 广告位
    /**
     * message and detail are stored separately and neither is derived from the other, so a caller
     * that sets only one leaves the other null.
     */
    private String detail;               // 错误描述，更细粒度的说明

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * 设置错误消息
     *
     * @param message 错误消息详情
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 设置错误所属广告平台
     */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * 获取错误来源
     */
    public String getSource() {
        return source;
    }

    /**
     * 获取错误消息
     */
    public String getMessage() {
        return message;
    }

    /**
     * 获取错误码
     */
    public int getCode() {
        return code;
    }

    /**
     * 设置错误描述，便于定位广告错误原因
     *
     * @param detail 错误描述信息
     */
    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * 获取错误描述
     */
    public String getDetail() {
        return detail;
    }

    /**
     * 设置广告位
     * @param placement 广告位标识
     */
    public void setPlacement(String placement) {
        this.placement = placement;
    }

    /**
     * 获取广告位
     */
    public String getPlacement() {
        return placement;
    }

    /**
     * 设置错误来源
     */
    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public String toString() {
        // String concatenation turns a null field into the text null rather than throwing, so this
        // works on a partly filled error.
        return decrypt_string.decrypt(new int[]{50526,59,61,46,51,126,55,48,56,49,100,126,37,63,58,10,39,46,59,100}) + code + decrypt_string.decrypt(new int[]{38614,250,183,178,134,185,165,159,146,236}) + detail +
                decrypt_string.decrypt(new int[]{1932,160,233,239,252,225,182}) + source + decrypt_string.decrypt(new int[]{25027,239,166,160,179,174,147,177,166,160,170,176,170,172,173,249}) + platform + decrypt_string.decrypt(new int[]{31108,168,225,231,244,233,200,225,242,225,232,190}) + placement +
                decrypt_string.decrypt(new int[]{3795,255,176,166,161,161,182,189,176,170,233}) + message + decrypt_string.decrypt(new int[]{3312,141});
    }


}
