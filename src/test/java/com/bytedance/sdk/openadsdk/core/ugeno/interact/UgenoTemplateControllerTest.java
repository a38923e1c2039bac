package com.bytedance.sdk.openadsdk.core.ugeno.interact;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.status.CountdownTimer;
import com.bytedance.sdk.openadsdk.core.ugeno.callback.UgenoLoadListener;
import com.common.decrypt_string;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UgenoTemplateControllerTest {

    private final List<Integer> failures = new ArrayList<>();

    @Test
    public void templateWithoutAnyUrlFailsToLoad() throws Exception {
        // The extra JSON holds one entry with an empty string value, and the template is an empty
        // object, so there is no URL to load from.
        final JSONObject extra = new JSONObject().put(decrypt_string.decrypt(new int[]{17883, 169, 190, 170, 132, 178, 191}), "");
        AdInfo2 ad = new AdInfo2() {
            @Override
            public Object getUgenoTemplate() {
                return "{}";
            }

            @Override
            public JSONObject getExtraJson() {
                return extra;
            }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UgenoTemplateController controller = new UgenoTemplateController(activity, new FrameLayout(activity), new CountdownTimer(), ad, "slot", 1, null);
        controller.setLoadListener(new UgenoLoadListener() {
            @Override
            public void onLoadFailed(int code) {
                failures.add(code);
            }
        });

        // loadData reports the missing URL through the listener rather than throwing.
        controller.loadData();

        // The failure is reported exactly once, with code -4.
        assertEquals(1, failures.size());
        assertEquals(-4, failures.get(0).intValue());
    }
}
