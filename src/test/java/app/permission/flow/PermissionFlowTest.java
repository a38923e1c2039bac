package app.permission.flow;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The permission step of the splash: without a privacy grid to show there is nothing to ask, and
 * results of other requests are left to their own handlers.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionFlowTest {

    @Test
    public void withoutPrivacyGridTheRequestIsCancelled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> outcome = new ArrayList<>();

        // No privacy grid is prepared in this test, so the request has to end in onCancel.
        PermissionManager2.getInstance().requestPermissions(activity, new PermissionResultListener() {
            @Override
            public void onPermissionResult(String[] permissions, String[] results) {
                outcome.add("result");
            }

            @Override
            public void onCancel() {
                outcome.add("cancel");
            }
        });
        // This is a result for request code 1 with -1 (denied) for the camera. It must not reach
        // this listener as a result.
        PermissionManager2.getInstance().onRequestPermissionsResult(activity, 1, new String[]{"android.permission.CAMERA"}, new int[]{-1});

        // onCancel is called exactly once, and onPermissionResult never.
        assertEquals("[cancel]", outcome.toString());
    }
}
