package com.bytedance.sdk.openadsdk.core.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionCallbackTest {

    /**
     * JUnit makes a new test instance per method, so this log and the pending set start empty in
     * every test.
     */
    private final StringBuilder seen = new StringBuilder();

    private final PermissionCallback callback = new PermissionCallback() {
        @Override
        public void onAllGranted() {
            seen.append("granted");
        }

        @Override
        public void onPermissionDenied(String permission) {
            seen.append("denied ").append(permission);
        }
    };

    @Test
    public void allGrantedFiresOnlyAfterTheLastPendingPermission() {
        callback.addPendingPermissions(new String[]{"a", "b"});

        // The return value is true only once the request is finished, either all granted or the
        // first denial. The callbacks are posted to the main looper, so idle it before reading the
        // log.
        assertFalse(callback.onPermissionResult("a", PackageManager.PERMISSION_GRANTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", seen.toString());

        assertTrue(callback.onPermissionResult("b", PackageManager.PERMISSION_GRANTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("granted", seen.toString());
    }

    @Test
    public void firstDenialFinishesWhileOthersArePending() {
        callback.addPendingPermissions(new String[]{"a", "b"});

        // The first denial ends the request even though b is still pending. Only that permission
        // is reported.
        assertTrue(callback.onPermissionResult("a", PackageManager.PERMISSION_DENIED));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("denied a", seen.toString());
    }

    @Test
    public void undeclaredPermissionIsReportedGrantedWithoutAPrompt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // "a" is not declared by the app, so it is reported granted and the activity is never
        // asked.
        PermissionSettings.getInstance().requestPermissions(activity, new String[]{"a"}, callback);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("granted", seen.toString());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
