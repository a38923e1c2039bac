/*
 * Sends a tracking event through AdLogger only when the ad's mute state and a caller-set Condition
 * allow it, passing the event name, a merged parameter map and a value.
 */
package com.bytedance.sdk.openadsdk.core.render.tracking;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.log.AdLogger;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

/**
 * 把tracker与事件进行绑定,按条件上报
 */
public class TrackerBinding extends BaseTracker  {
    private Map<String,Object> params ;
    private String eventName;
    private Double value;
    public  Condition condition;
    public TrackerBinding(){
    }
    /*合并上报参数*/
    public void putParams(Map<String,Object> params){
        if(this.params == null ){
            // The first map is stored by reference, not copied, so later putAll calls and the flag
            // added in report write into the caller's map.
            this.params = params;
        }else{
            this.params.putAll(params);
        }
    }

    public TrackerBinding(AdInfo2 adInfo, Context context) {
        this.adInfo = adInfo;
        this.context = context;
        params = new HashMap<>();
    }

    public void setEventName(String eventName){
        this.eventName = eventName;
    }
    public void setValue(Double value){
        this.value = value;
    }
    public void setCondition(Condition condition){
        this.condition = condition;
    }

    @Override
    public boolean report(Map<String, Object> map) {
        // Reporting stops when adInfo is null, the mute state is 0, no condition is set, or check
        // returns true; every path returns false.
        if(adInfo == null || adInfo.getMuteState() == 0 ) return false;
        if(condition == null ) return false;
        // 条件成立时不上报
        if(condition.check() ) return false;
        // Each report puts this flag with value 1, so repeated calls overwrite the same entry.
        params.put(decrypt_string.decrypt(new int[]{2534, 149, 142, 137, 145, 185, 149, 131, 136, 130, 185, 146, 159, 150, 131}),1);
        AdLogger.logEvent(adInfo,eventName,params,value);
        return false;
    }
    public interface Condition {
        boolean check();
    }


}
