/*
 * Shows a function-description popup for one ad and passes the user's choice back to an injected
 * listener. handle first registers a Callback2 with DelegateLauncher under adId, then asks
 * TTDelegateActivity to show the popup, then calls notifyPreRequest and returns true. Each choice
 * on the popup (dismiss, confirm or cancel) is forwarded to functionDescPopupListener and then
 * reported as the matching injected event name through reportEvent. All of these fields are set by
 * the request framework before handle runs.
 */
package com.bytedance.sdk.openadsdk.core.endcard.web;

import android.content.Context;

import com.bytedance.sdk.component.request.annotation.Inject;
import com.bytedance.sdk.component.request.annotation.Scope;
import com.bytedance.sdk.component.request.RequestContext;
import com.bytedance.sdk.component.request.RequestChain;
import com.bytedance.sdk.component.request.ActionHandler;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

@Scope
public class FunctionDescPopupAction implements ActionHandler {
    @Inject("ad_id")
    private String adId;
    @Inject("app_manage_model")
    private String appManageModel;
    @Inject("cancel_event")
    private String cancelEvent;
    @Inject("confirm_event")
    private String confirmEvent;
    @Inject("context")

    private Context context;
    @Inject("deny_event")
    private String denyEvent;
    /**
     * The caller's own listener; when it is null, popup choices are neither forwarded nor
     * reported.
     */
    @Inject("function_desc_popup_listener")
    private com.bytedance.sdk.openadsdk.core.cache.DelegateLauncher.Callback2 functionDescPopupListener;
    @Inject("material_meta")

    private AdInfo2 materialMeta;


    @Override
    public boolean handle(Map<String, Object> parsingData, final Map<String, Object> extras, RequestContext context) {
        // The callback is registered under adId before the popup is shown, so it is already in
        // place when the popup delivers a choice for that id.
        com.bytedance.sdk.openadsdk.core.cache.DelegateLauncher.registerCallback(this.adId, createPopupListener());
        TTDelegateActivity.showFunctionDescPopup(this.context, this.adId, this.appManageModel);
        // Success is signalled as soon as the popup is requested; the user's choice arrives later
        // through the registered callback.
        context.notifyPreRequest(extras);
        return true;
    }

    
    private com.bytedance.sdk.openadsdk.core.cache.DelegateLauncher.Callback2 createPopupListener() {
        return new com.bytedance.sdk.openadsdk.core.cache.DelegateLauncher.Callback2() { 
            @Override
            public void onDismiss() {
                // A null listener also stops the deny event from being reported, because the
                // return comes before reportEvent.
                if (FunctionDescPopupAction.this.functionDescPopupListener == null) {
                    return;
                }
                FunctionDescPopupAction.this.functionDescPopupListener.onDismiss();
                // A dismissal is reported under denyEvent.
                FunctionDescPopupAction.this.reportEvent(FunctionDescPopupAction.this.denyEvent);

            }

            @Override
            public void onConfirm() {
                if (FunctionDescPopupAction.this.functionDescPopupListener == null) {
                    return;
                }
                FunctionDescPopupAction.this.functionDescPopupListener.onConfirm();
                // The listener is told first, and then confirmEvent is reported.
                FunctionDescPopupAction.this.reportEvent(FunctionDescPopupAction.this.confirmEvent);

            }

            @Override
            public void onCancel() {
                if (FunctionDescPopupAction.this.functionDescPopupListener == null) {
                    return;
                }
                FunctionDescPopupAction.this.functionDescPopupListener.onCancel();
                FunctionDescPopupAction.this.reportEvent(FunctionDescPopupAction.this.cancelEvent);
            }
        };
    }

    /**
     * Does nothing for a null or empty event name or a missing materialMeta. Otherwise it builds a
     * RequestChain named by the event, with materialMeta's JSON as its JSON params and a map
     * holding materialMeta and context as its params, and runs it.
     */
    private void reportEvent(String event) {
        if (event == null || event.isEmpty() || this.materialMeta == null) {
            return;
        }
        HashMap<String, Object> reportData = new HashMap<>();
        reportData.put(decrypt_string.decrypt(new int[]{17644, 129, 141, 152, 137, 158, 133, 141, 128, 179, 129, 137, 152, 141}), this.materialMeta);
        reportData.put(decrypt_string.decrypt(new int[]{39922, 145, 157, 156, 134, 151, 138, 134}), this.context);
        new RequestChain.Builder(event).setJsonParams(this.materialMeta.toJsonObject()).setParams(reportData).build().execute();
    }
}
