package com.bytedance.sdk.openadsdk.core.endcard.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.sdk.component.request.RequestContext;
import com.bytedance.sdk.component.request.annotation.Inject;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.cache.DelegateLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopupActionTest {

    /**
     * Records callbacks in order, so a test can check which ones arrived and how often.
     */
    private static class RecordingListener implements DelegateLauncher.Callback2 {
        final List<String> calls = new ArrayList<>();
        @Override public void onConfirm() { calls.add("confirm"); }
        @Override public void onCancel() { calls.add("cancel"); }
        @Override public void onDismiss() { calls.add("dismiss"); }
    }

    private static void inject(Object target, Map<String, Object> values) throws Exception {
        // Mirrors the binding helper, but keys on @Inject values and fills only the class's own
        // declared fields.
        for (Field field : target.getClass().getDeclaredFields()) {
            Inject inject = field.getAnnotation(Inject.class);
            if (inject != null && values.containsKey(inject.value())) {
                field.setAccessible(true);
                field.set(target, values.get(inject.value()));
            }
        }
    }

    /**
     * ad_id is the key the action registers its callback under in DelegateLauncher, and
     * listenerKey differs for each popup type.
     */
    private static Map<String, Object> values(String adId, RecordingListener listener, String listenerKey) {
        Map<String, Object> values = new HashMap<>();
        values.put("ad_id", adId);
        values.put("context", RuntimeEnvironment.getApplication());
        values.put("material_meta", new AdInfo2());
        values.put("confirm_event", "popup_confirm");
        values.put("cancel_event", "popup_cancel");
        values.put("deny_event", "popup_deny");
        values.put(listenerKey, listener);
        return values;
    }

    @Test
    public void privacyPopupChoiceReachesTheInjectedListener() throws Exception {
        RecordingListener listener = new RecordingListener();
        PrivacyPopupAction action = new PrivacyPopupAction();
        inject(action, values("ad-privacy", listener, "privacy_popup_listener"));

        // handle returns true and leaves a callback under "ad-privacy".
        assertTrue(action.handle(new HashMap<String, Object>(), new HashMap<String, Object>(), new RequestContext()));

        // The popup's answer arrives through the callback registered under the ad id, once.
        DelegateLauncher.takeCallback("ad-privacy").onDismiss();
        assertEquals(1, listener.calls.size());
        assertEquals("dismiss", listener.calls.get(0));
        // takeCallback removes what it returns, so a second take for the same id gives null.
        assertNull(DelegateLauncher.takeCallback("ad-privacy"));
    }

    @Test
    public void permissionAndFunctionPopupsForwardConfirmAndCancel() throws Exception {
        RecordingListener permission = new RecordingListener();
        // Each action gets its own ad id and listener key, so the callbacks cannot cross.
        PermissionPopupAction permissionAction = new PermissionPopupAction();
        inject(permissionAction, values("ad-permission", permission, "permission_popup_listener"));
        // The result of handle is not checked here; if nothing was registered, the take below
        // throws.
        permissionAction.handle(new HashMap<String, Object>(), new HashMap<String, Object>(), new RequestContext());
        DelegateLauncher.takeCallback("ad-permission").onConfirm();

        RecordingListener function = new RecordingListener();
        FunctionDescPopupAction functionAction = new FunctionDescPopupAction();
        inject(functionAction, values("ad-function", function, "function_desc_popup_listener"));
        functionAction.handle(new HashMap<String, Object>(), new HashMap<String, Object>(), new RequestContext());
        DelegateLauncher.takeCallback("ad-function").onCancel();

        assertEquals("confirm", permission.calls.get(0));
        assertEquals("cancel", function.calls.get(0));
    }
}
