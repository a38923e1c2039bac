package com.kwad.components.ad.reward.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.network.ErrorCodes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoLoaderTest {

    @Test
    public void failedRequestReachesTheListenerOnce() throws Exception {
        final List<Integer> errors = new ArrayList<>();
        final List<List> loaded = new ArrayList<>();
        RewardVideoLoader.loadRewardVideoAd(new KsScene.Builder(1001L).build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                errors.add(code);
            }

            @Override
            public void onRewardVideoResult(ArrayList list) {
                loaded.add(list);
            }
        });
        for (int i = 0; i < 50 && errors.isEmpty(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, errors.size());
        assertEquals(ErrorCodes.NETWORK_ERROR.errorCode, (int) errors.get(0));
        assertEquals(0, loaded.size());
    }
}
