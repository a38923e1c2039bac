/*
 * Forwards a page-action request to the web view. It reads an action name and an optional data
 * object from the request parameters, turns them into an ActionInfo and lets the web view handle
 * it. An empty name is logged and dropped, and an unrecognized name is dropped after
 * ActionInfo.create logs it; in neither case does an event go back to the page.
 */
package com.qq.e.comm.plugin.appaction;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.webview.AdWebView;
import com.qq.e.comm.plugin.action.ActionInfo;
import com.qq.e.comm.plugin.deeplink.RouteRequest;

import org.json.JSONObject;

public class OpenPageHandler extends ActionBase {
    private OpenPageHandler() {

    }

    public static final class OpenPageHolder {
        public static final OpenPageHandler INSTANCE = new OpenPageHandler();
    }

    public final static OpenPageHandler getInstance() {
        return OpenPageHolder.INSTANCE;
    }

    @Override
    public String getActionName() {
        return decrypt_string.decrypt(new int[]{20647, 198, 195, 226, 209, 194, 201, 211});
    }

    @Override
    public void process(AdWebView adWebView, RouteRequest request) {
        // Params are used without a null check, so this handler needs requests that carry
        // parameters.
        JSONObject params = request.getParams();
        String name = params.optString(decrypt_string.decrypt(new int[]{47466, 30, 19, 26, 15}), decrypt_string.decrypt(new int[]{20629}));
        // optJSONObject gives null when the key is absent or not an object, so the ActionInfo may
        // carry null data.
        JSONObject data = params.optJSONObject(decrypt_string.decrypt(new int[]{43726, 190, 175, 188, 175, 189}));

        if (!TextUtils.isEmpty(name)) {
            ActionInfo actionInfo = ActionInfo.create(name, data);
            if (actionInfo != null) {
                adWebView.handleAction(actionInfo);
            }
        } else {
            Logger2.log(decrypt_string.decrypt(new int[]{30154, 131, 164, 188, 165, 161, 175, 234, 139, 142, 143, 188, 175, 164, 190, 234, 130, 171, 164, 174, 166, 175, 184, 234, 189, 163, 190, 162, 234, 165, 191, 190, 234, 175, 188, 190, 158, 179, 186, 175, 234, 163, 164, 234, 186, 171, 184, 171, 185}));
        }
    }
}
