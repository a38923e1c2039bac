/*
 * Holds one ad outcome as a message tag, an untyped data payload and an optional AdCreative, each
 * set and read separately.
 */
package ads.listener;

/**
 * 封装广告结果数据的类
 */
public class AdResult2 {
    private String message;//对于结果的标记
    /**
     * Typed as Object, so readers must cast to whatever the producer stored.
     */
    private Object data;//具体的广告数据
    private AdCreative creative; // 广告创意


    public void setData(Object data) {
        this.data = data;
    }

    public void setCreative(AdCreative creative) {
        this.creative = creative;
    }

    public Object getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
    public AdCreative getCreative() { return creative; }

    public void setMessage(String message) {
        this.message = message;
    }
}
