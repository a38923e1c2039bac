package ads.listener;

/**
 * 广告事件监听器
 * 用于监听广告生命周期中的各种事件
 */
public interface AdEventListener extends AdEventListener2 {

}
