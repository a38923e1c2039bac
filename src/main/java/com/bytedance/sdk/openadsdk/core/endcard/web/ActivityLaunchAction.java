/*
 * Starts whatever an end-card action asks for, using fields the request framework injects before
 * handle runs. If openWebPage is set, handle only logs a warning and succeeds. Otherwise an
 * interactionType of 2 opens url through openUrlInBrowser, and any other value launches an in-app
 * activity chosen by activityType. For that activity, the merged request maps become its intent
 * extras. The RequestContext hears the outcome through notifyPreRequest or notifyFailure: at once
 * on the browser path, and from the ActivityStarter callback on the activity path.
 */
package com.bytedance.sdk.openadsdk.core.endcard.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.request.annotation.Inject;
import com.bytedance.sdk.component.request.annotation.Scope;
import com.bytedance.sdk.component.request.RequestContext;
import com.bytedance.sdk.component.request.ActionHandler;
import com.bytedance.sdk.component.utils.ActivityStarter;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.UrlUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.common.decrypt_string;

import java.util.Map;

@Scope("SINGLETON")
public class ActivityLaunchAction implements ActionHandler {
    /**
     * Passed to AdIdUtils.getActivityClass to choose which activity class the non-browser branch
     * starts.
     */
    @Inject("activity_type")
    private int activityType;
    /**
     * Used as the launch context on both paths; when it is not an Activity, each intent gets
     * FLAG_ACTIVITY_NEW_TASK.
     */
    @Inject("context")

    private Context context;
    /**
     * Only the value 2 selects the browser branch; every other value, including 0, starts the
     * in-app activity.
     */
    @Inject("interaction_type")
    private int interactionType;
    /**
     * Checked before interactionType, so when true nothing is launched and the RequestContext is
     * not notified, yet handle still returns true.
     */
    @Inject("is_open_web_page")
    private boolean openWebPage;
    @Inject("material_meta")

    private AdInfo2 materialMeta;
    /**
     * Read only by openUrlInBrowser and checked there with UrlUtils.isValidUrl before use.
     */
    @Inject("url")
    private String url;


    @Override
    public boolean handle(Map<String, Object> parsingData, final Map<String, Object> extras, RequestContext context) {
        LogUtils.debug(decrypt_string.decrypt(new int[]{17724, 105, 127, 84, 93, 85, 82, 99, 112, 108}), decrypt_string.decrypt(new int[]{59934, 82, 127, 112, 122, 119, 112, 121, 78, 127, 121, 123, 95, 125, 106, 119, 113, 112, 62, 127, 125, 106, 62, 109, 106, 127, 108, 106}));
        if (this.openWebPage) {
            LogUtils.warn(decrypt_string.decrypt(new int[]{17724, 105, 127, 84, 93, 85, 82, 99, 112, 108}), decrypt_string.decrypt(new int[]{9135, 194, 230, 220, 224, 223, 202, 193, 248, 202, 205, 255, 206, 200, 202, 143, 146, 143, 219, 221, 218, 202}));
            return true;
        } else if (this.interactionType != 2) {
            Intent intent = new Intent(this.context, AdIdUtils.getActivityClass(this.activityType));
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as the application context.
            if (!(this.context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra(decrypt_string.decrypt(new int[]{23446, 255, 229, 201, 249, 227, 226, 243, 228, 201, 245, 250, 255, 245, 253}), true);
            // Without parsed data there is nothing to pass on, so the intent built above is
            // dropped and the failure is reported at once.
            if (parsingData == null) {
                LogUtils.warn(decrypt_string.decrypt(new int[]{17724, 105, 127, 84, 93, 85, 82, 99, 112, 108}), decrypt_string.decrypt(new int[]{59121, 129, 144, 131, 144, 156, 209, 204, 204, 209, 159, 132, 157, 157}));
                context.notifyFailure(extras);
                return false;
            }
            // Mutates the caller's parsingData; any key present in both maps ends up with the
            // value from extras.
            parsingData.putAll(extras);
            // These two keys are removed so the loop below does not copy them into the intent.
            parsingData.remove(decrypt_string.decrypt(new int[]{46228, 247, 251, 250, 224, 241, 236, 224}));
            parsingData.remove(decrypt_string.decrypt(new int[]{13544, 137, 139, 156, 129, 158, 129, 156, 145, 183, 156, 145, 152, 141}));
            String pos_key = decrypt_string.decrypt(new int[]{10300, 79, 83, 73, 78, 95, 89});
            // The position entry is taken out of the map so that it goes into the intent once as
            // an int, not again as a string in the loop.
            Object o = parsingData.remove(pos_key);
            AdIdUtils.attachAdInfo(parsingData, this.materialMeta);
            // Examples: "3" gives 3; null or "" skips parsing and leaves -1; "abc" makes parseInt
            // throw, the exception is swallowed, and pos stays -1.
            boolean emptyPos = TextUtils.isEmpty(o == null ? null : o.toString());
            int pos = -1;
            if (!emptyPos) {
                try {
                    pos = Integer.parseInt(o.toString());
                } catch (Exception e) {
                }
            }
            intent.putExtra(pos_key, pos);
            // Every non-null value is stored as its toString(); for example, Integer 5 becomes "5"
            // and Boolean true becomes "true". Entries with null values are left out.
            for (Map.Entry<String, Object> entry : parsingData.entrySet()) {
                Object value = entry.getValue();
                String key = entry.getKey();
                if (value != null) {
                    String valueString = value.toString();
                    intent.putExtra(key, valueString);
                }
            }
            // The launch result arrives through this callback, so handle returns true even if the
            // start later fails and onError reports the failure.
            ActivityStarter.startActivity(this.context, intent, new ActivityStarter.Callback() { 
                @Override
                public void onSuccess() {
                    context.notifyPreRequest(extras);
                    // This flag is put into extras after notifyPreRequest has already been called
                    // with that same map.
                    extras.put(decrypt_string.decrypt(new int[]{6875, 178, 168, 132, 180, 171, 190, 181, 132, 172, 190, 185, 132, 171, 186, 188, 190}), true);
                }

                @Override
                public void onError(Throwable th) {
                    context.notifyFailure(extras);
                }
            });
            return true;
        } else if (!openUrlInBrowser()) {
            context.notifyFailure(extras);
            return false;
        } else {
            context.notifyPreRequest(extras);
            return true;
        }
    }

    /**
     * Returns false when url fails UrlUtils.isValidUrl or Uri.parse throws. Otherwise it starts
     * the intent with no callback and returns true, without knowing whether the launch succeeded.
     */
    private boolean openUrlInBrowser() {
        if (!UrlUtils.isValidUrl(this.url)) {
            return false;
        }
        Intent intent = new Intent(decrypt_string.decrypt(new int[]{12255, 190, 177, 187, 173, 176, 182, 187, 241, 182, 177, 171, 186, 177, 171, 241, 190, 188, 171, 182, 176, 177, 241, 137, 150, 154, 136}));
        try {
            Uri uri = Uri.parse(this.url);
            intent.setData(uri);
        } catch (Exception e) {
            return false;
        }
        if (!(this.context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ActivityStarter.startActivity(this.context, intent, null);
        return true;
    }
}
