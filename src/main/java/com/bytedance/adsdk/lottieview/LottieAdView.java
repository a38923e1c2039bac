/*
 * Builds the animated view for this component and forwards its clicks and animation callbacks as
 * events. createLottieView takes the view from the superclass and installs a string handler that
 * resolves values against dataObject. It also attaches a click listener and an animation listener.
 * Each listener wraps what it receives in a NodeData whose component is this view, with a fixed
 * depth (1 for clicks, 19 and 20 for the two animation callbacks) and a JSON payload, then hands
 * it to eventDispatcher.load. buildParamJson narrows the animation callback map to the single
 * nested value that gets forwarded.
 */
package com.bytedance.adsdk.lottieview;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bytedance.adsdk.lottie.LottieAnimationView;
import com.bytedance.adsdk.lottie.uy;
import com.bytedance.adsdk.ugeno.expr.ImagePathResolver;
import com.bytedance.adsdk.ugeno.tree.NodeData;
import com.common.decrypt_string;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地动效view，点击与动画事件通过事件分发器回传。
 */
public class LottieAdView extends LottieContainer {

    public LottieAdView(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        return createLottieView();
    }

    /**
     * Acts only when view exists and is visible; the cast relies on view holding the
     * LottieAnimationView that createView returns.
     */
    public void setupInteractions() {
        if (view != null && ((LottieAnimationView) view).getVisibility() == View.VISIBLE) {
            ((LottieAnimationView) view).u();
        }
    }

    @Override
    public LottieAnimationView createLottieView() {

        final LottieAnimationView lottieAnimationView = super.createLottieView();

        /**
         * 代理规则
         */
        lottieAnimationView.setTextDelegate(new uy(lottieAnimationView) {
            @Override
            public String u(String str) {
                // Each string passed to this override is resolved through ImagePathResolver
                // against dataObject as it is at call time, not as it was when the handler was
                // created.
                return ImagePathResolver.resolve(str, dataObject);
            }
        });

        lottieAnimationView.setLottieClicklistener(new LottieAnimationView.f() {
            @Override
            public void u(String enumconstantname) {
                // Kept in a local because it is both the comparison target and, in the second
                // branch, the value written into the payload.
                final String mLottieAnimClickholeName = decrypt_string.decrypt(new int[]{23892, 55, 56, 61, 55, 63, 17, 34, 49, 58, 32});
                String log = decrypt_string.decrypt(new int[]{29869, 193, 194, 217, 217, 196, 200, 141, 193, 204, 212, 200, 223, 141, 206, 193, 196, 206, 198, 200, 201, 129, 141, 200, 193, 227, 204, 192, 200, 151, 141}) + enumconstantname;
                Log.d(decrypt_string.decrypt(new int[]{35517, 233, 240, 216, 144, 144, 144, 144, 144, 144, 144}), log);
                // With no dispatcher the click is only logged; nothing is built or sent.
                if (eventDispatcher == null) {
                    return;
                }
                NodeData nodeData = new NodeData();
                nodeData.setDepth(1);//按钮点击事件深度为1
                nodeData.setComponent(LottieAdView.this);
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(decrypt_string.decrypt(new int[]{295, 75, 72, 83, 83, 78, 66, 98, 81, 66, 73, 83}), true);

                    // The payload always carries the boolean flag; a second entry is added only
                    // when enumconstantname equals one of two constants, with a fixed string in
                    // the first case and the name itself in the second, so any other name is sent
                    // with the flag alone.
                    if (TextUtils.equals(decrypt_string.decrypt(new int[]{3137, 2, 18, 11, 2, 13, 14, 18, 4}), enumconstantname)) {
                        jsonObject.put(decrypt_string.decrypt(new int[]{22747, 175, 162, 171, 190}), decrypt_string.decrypt(new int[]{22410, 233, 230, 229, 249, 239}));
                    } else if (TextUtils.equals(mLottieAnimClickholeName, enumconstantname)) {
                        jsonObject.put(decrypt_string.decrypt(new int[]{22747, 175, 162, 171, 190}), mLottieAnimClickholeName);
                    }

                    nodeData.setData(jsonObject);
                    eventDispatcher.load(nodeData, LottieAdView.this, LottieAdView.this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        lottieAnimationView.setLottieAnimListener(new LottieAnimationView.u() {
            @Override
            public void u(Map<String, Object> stringObjectMap) {
                String log = decrypt_string.decrypt(new int[]{48081, 189, 190, 165, 165, 184, 180, 241, 161, 189, 176, 168, 241, 162, 165, 176, 163, 165, 253, 241, 188, 176, 161, 235, 241}) + stringObjectMap;
                Log.d(decrypt_string.decrypt(new int[]{64839, 19, 10, 34, 106, 106, 106, 106, 106, 106, 106}), log);
                NodeData nodeData = new NodeData();
                // Depth 19 here and 20 in f are what separate the two animation callbacks' events,
                // since both build their payload in the same shape.
                nodeData.setDepth(19);
                nodeData.setComponent(LottieAdView.this);
                try {
                    JSONObject paramjsonObject = buildParamJson(stringObjectMap);
                    // When the map lacks the nested parameter entry, the callback returns without
                    // dispatching anything.
                    if (paramjsonObject == null) {
                        return;
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(decrypt_string.decrypt(new int[]{33191, 203, 200, 211, 211, 206, 194, 226, 209, 194, 201, 211}), true);
                    jsonObject.put(decrypt_string.decrypt(new int[]{3474, 243, 252, 251, 255, 215, 228, 247, 252, 230}), paramjsonObject);
                    nodeData.setData(jsonObject);
                    eventDispatcher.load(nodeData, LottieAdView.this, LottieAdView.this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void f(Map<String, Object> stringObjectMap) {
                String log = decrypt_string.decrypt(new int[]{16929, 77, 78, 85, 85, 72, 68, 1, 81, 77, 64, 88, 1, 68, 79, 69, 13, 1, 76, 64, 81, 27, 1}) + stringObjectMap;
                Log.d(decrypt_string.decrypt(new int[]{39755, 31, 6, 46, 102, 102, 102, 102, 102, 102, 102}), log);
                NodeData nodeData = new NodeData();
                nodeData.setDepth(20);
                nodeData.setComponent(LottieAdView.this);
                try {
                    JSONObject paramjsonObject = buildParamJson(stringObjectMap);
                    if (paramjsonObject == null) {
                        return;
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(decrypt_string.decrypt(new int[]{11360, 12, 15, 20, 20, 9, 5, 37, 22, 5, 14, 20}), true);
                    jsonObject.put(decrypt_string.decrypt(new int[]{36085, 148, 155, 156, 152, 176, 131, 144, 155, 129}), paramjsonObject);
                    nodeData.setData(jsonObject);
                    eventDispatcher.load(nodeData, LottieAdView.this, LottieAdView.this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        return lottieAnimationView;
    }

    /**
     * Returns a JSON object holding one entry from the nested map stored under ANIM_PARAM_KEY, or
     * null when the outer map is null, lacks that key, or a JSONException occurs. Example: {K: {P:
     * 5, Q: 7}} becomes {K: {P: 5}}, where K is ANIM_PARAM_KEY and P is mParamsKey; Q and any
     * other outer keys are dropped.
     */
    private JSONObject buildParamJson(Map<String, Object> stringObjectMap) {
        final String mParamsKey = decrypt_string.decrypt(new int[]{27018, 226, 238});
        final String ANIM_PARAM_KEY = decrypt_string.decrypt(new int[]{26613, 153, 154, 129, 129, 156, 144, 170, 151, 148, 150, 158});
        try {
            if (stringObjectMap != null && stringObjectMap.get(ANIM_PARAM_KEY) != null) {
                Map<String, Object> params = (Map<String, Object>) stringObjectMap.get(ANIM_PARAM_KEY);
                if (params == null) {
                    return null;
                }
                JSONObject paramsJson = new JSONObject();
                // If params has no entry for mParamsKey, org.json's put with a null value stores
                // nothing, so paramsJson stays empty but is still returned.
                paramsJson.put(mParamsKey, params.get(mParamsKey));//透出动效参数
                JSONObject paramjsonObject = new JSONObject();
                paramjsonObject.put(ANIM_PARAM_KEY, paramsJson);//透出动效参数

                return paramjsonObject;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
}
