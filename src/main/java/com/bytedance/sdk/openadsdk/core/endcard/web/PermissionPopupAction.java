/*
 * Shows a permission popup for one ad and turns the user's answer into a listener call plus an
 * optional reported event. handle registers a Callback2 with DelegateLauncher under adId, then
 * asks TTDelegateActivity to show the popup for adId and appManageModel. After that it calls
 * notifyPreRequest and returns true without waiting for the answer. Later, onDismiss, onConfirm
 * and onCancel each call permissionPopupListener and then report denyEvent, confirmEvent or
 * cancelEvent, in that order, through reportEvent.
 */
package com.bytedance.sdk.openadsdk.core.endcard.web;

import android.content.Context;
import android.text.TextUtils;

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
public class PermissionPopupAction implements ActionHandler {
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
    @Inject("material_meta")

    private AdInfo2 materialMeta;
    /**
     * May be null; in that case every popup answer is silently ignored, including the event
     * report.
     */
    @Inject("permission_popup_listener")
    private com.bytedance.sdk.openadsdk.core.cache.DelegateLauncher.Callback2 permissionPopupListener;

    @Override
    public boolean handle(Map<String, Object> parsingData, final Map<String, Object> extras, RequestContext context) {
        // Registration must come before the popup request so that an answer for this adId has a
        // callback to reach.
        com.bytedance.sdk.openadsdk.core.cache.DelegateLauncher.registerCallback(this.adId, createPopupListener());
        TTDelegateActivity.showPermissionPopup(this.context, this.adId, this.appManageModel);
        // handle never fails: it returns true and notifies pre-request whatever the user later
        // chooses.
        context.notifyPreRequest(extras);
        return true;
    }

    private com.bytedance.sdk.openadsdk.core.cache.DelegateLauncher.Callback2 createPopupListener() {
        return new com.bytedance.sdk.openadsdk.core.cache.DelegateLauncher.Callback2() {
            @Override
            public void onDismiss() {
                // The null check covers both steps, so no event is reported without a listener.
                if (PermissionPopupAction.this.permissionPopupListener == null) {
                    return;
                }
                PermissionPopupAction.this.permissionPopupListener.onDismiss();
                // A dismissal counts as a denial for reporting purposes.
                PermissionPopupAction.this.reportEvent(PermissionPopupAction.this.denyEvent);
            }

            @Override
            public void onConfirm() {
                if (PermissionPopupAction.this.permissionPopupListener == null) {
                    return;
                }
                PermissionPopupAction.this.permissionPopupListener.onConfirm();
                PermissionPopupAction.this.reportEvent(PermissionPopupAction.this.confirmEvent);
            }

            @Override
            public void onCancel() {
                if (PermissionPopupAction.this.permissionPopupListener == null) {
                    return;
                }
                PermissionPopupAction.this.permissionPopupListener.onCancel();
                // Cancel is kept separate from dismiss; it reports cancelEvent, not denyEvent.
                PermissionPopupAction.this.reportEvent(PermissionPopupAction.this.cancelEvent);
            }
        };
    }

    /**
     * Skips the report when materialMeta is null or the event name is null or empty
     * (TextUtils.isEmpty covers both). Otherwise it builds and runs a RequestChain named after the
     * event, with materialMeta's JSON as its JSON params and a map holding materialMeta and
     * context as its params.
     */
    private void reportEvent(String event) {
        if (this.materialMeta == null || TextUtils.isEmpty(event)) {
            return;
        }
        HashMap<String, Object> reportData = new HashMap<>();
        reportData.put(decrypt_string.decrypt(new int[]{25473, 236, 224, 245, 228, 243, 232, 224, 237, 222, 236, 228, 245, 224}), this.materialMeta);
        reportData.put(decrypt_string.decrypt(new int[]{23129, 58, 54, 55, 45, 60, 33, 45}), this.context);
        new RequestChain.Builder(event).setJsonParams(this.materialMeta.toJsonObject()).setParams(reportData).build().execute();
    }
}
