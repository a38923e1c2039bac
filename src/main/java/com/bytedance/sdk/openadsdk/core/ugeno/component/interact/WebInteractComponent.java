/*
 * Defines a widget whose view is an InteractWebView that loads a page for the bound data. getView
 * creates the web view. bindData then passes the data source's extra map and context to it, sets
 * up its web settings and JS bridge, and loads currentUrl. If no URL has been set, a fixed
 * fallback address is loaded instead.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.common.decrypt_string;

import java.util.Map;

public class WebInteractComponent extends com.bytedance.adsdk.ugeno.container.BaseWidget{

    private Map<String, Object> extraMap;
    private String currentUrl;

    public WebInteractComponent(Context context) {
        super(context);
    }

    @Override
    public void bindData(org.json.JSONObject data) {
        super.bindData(data);
        // The map and context must be handed over before initWebSettings and initJsBridge run, and
        // the page loads only after both are set up. The casts require view to be the
        // InteractWebView from applyTransforms.
        extraMap = dataSource.getExtraMap();
        ((InteractWebView)view).setUGenExtraMap(extraMap);
        ((InteractWebView)view).setUGenContext(dataSource);
        ((InteractWebView)view).initWebSettings();
        ((InteractWebView)view).initJsBridge();
        setupInteractions();
    }

    @Override
    public View getView() {
        return applyTransforms();
    }

    public InteractWebView applyTransforms() {
        // Each call creates a new InteractWebView and replaces the view field, so calling getView
        // again drops the earlier view.
        view = new InteractWebView(context);
        return (InteractWebView)view;
    }

    public void setupInteractions() {
        // TextUtils.isEmpty treats null and "" alike, so either case falls back to the fixed URL
        // before the page loads.
        if(TextUtils.isEmpty(currentUrl)){
            currentUrl = decrypt_string.decrypt(new int[]{56491, 195, 223, 223, 219, 216, 145, 132, 132, 200, 207, 197, 134, 223, 196, 216, 134, 200, 197, 133, 201, 210, 223, 206, 207, 202, 197, 200, 206, 133, 197, 206, 223, 132, 196, 201, 193, 132, 202, 217, 200, 195, 194, 132, 202, 207, 132, 219, 199, 202, 210, 134, 200, 196, 198, 219, 132, 219, 199, 202, 210, 202, 201, 199, 206, 134, 200, 196, 198, 219, 196, 197, 206, 197, 223, 134, 216, 207, 192, 132, 207, 206, 221, 132, 194, 197, 207, 206, 211, 133, 206, 200, 196, 198, 198, 206, 217, 200, 206, 133, 195, 223, 198, 199});
        }

        ((InteractWebView)view).loadPage(currentUrl);
    }

    @Override
    public void setAttribute(String key, String value) {
        // The parent applies the attribute first. This override additionally updates currentUrl,
        // for one key only.
        super.setAttribute(key, value);
        if (key.equals(decrypt_string.decrypt(new int[]{51159, 164, 165, 180}))) {
            if(!TextUtils.isEmpty(currentUrl) && currentUrl.startsWith(decrypt_string.decrypt(new int[]{5569, 169, 181, 181, 177}))) {
                currentUrl = value;
            }else {
                currentUrl = decrypt_string.decrypt(new int[]{61398, 190, 162, 162, 166, 165, 236, 249, 249, 181, 178, 184, 251, 162, 185, 165, 251, 181, 184, 248, 180, 175, 162, 179, 178, 183, 184, 181, 179, 248, 184, 179, 162, 249, 185, 180, 188, 249, 183, 164, 181, 190, 191, 249, 183, 178, 249, 166, 186, 183, 175, 251, 181, 185, 187, 166, 249, 166, 186, 183, 175, 183, 180, 186, 179, 251, 181, 185, 187, 166, 185, 184, 179, 184, 162, 251, 165, 178, 189, 249, 178, 179, 160, 249, 191, 184, 178, 179, 174, 248, 179, 181, 185, 187, 187, 179, 164, 181, 179, 248, 190, 162, 187, 186});
            }
        }
    }
}
