package com.bytedance.sdk.openadsdk.core.component.splash.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.bridge.splashcard.SplashAdSender;
import com.bytedance.sdk.openadsdk.core.EmptyView;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.component.splash.load.data.SplashLoadParams;
import com.bytedance.sdk.openadsdk.core.component.splash.strategy.loader.SplashLoadCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.strategy.model.SplashDataSource;
import com.bytedance.sdk.openadsdk.core.component.splash.strategy.model.SplashInfo;
import com.bytedance.sdk.openadsdk.core.component.splash.strategy.model.SplashMaterial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashAdViewTest {

    private final List<SplashInfo> results = new ArrayList<>();
    private final List<Integer> sent = new ArrayList<>();

    private SplashLoadCallback<com.bytedance.sdk.openadsdk.core.component.splash.strategy.model.SplashAdRequest, SplashInfo> callback() {
        return new SplashLoadCallback<com.bytedance.sdk.openadsdk.core.component.splash.strategy.model.SplashAdRequest, SplashInfo>() {
            @Override
            public void onResult(SplashInfo info) {
                results.add(info);
            }
        };
    }

    private SplashLoadParams params(final Context context, final SplashDataSource dataSource) {
        return new SplashLoadParams() {
            @Override
            public Context getContext() {
                return context;
            }

            @Override
            public String getCodeId() {
                return "887000001";
            }

            @Override
            public SplashDataSource getDataSource() {
                return dataSource;
            }

            @Override
            public SplashMaterial getMaterial() {
                return new SplashMaterial();
            }
        };
    }

    @Test
    public void loadWithoutDataSourceReportsTheResultAndBuildsNoView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SplashAdView view = new SplashAdView();
        view.loadAd(params(activity, null), callback());
        assertEquals(1, results.size());
        assertSame(view.loadResult, results.get(0));
        assertNull(view.splashContainer);
    }

    @Test
    public void shownSplashReportsShowToMediationAndDropsThePlaceholder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SplashDataSource dataSource = new SplashDataSource();
        dataSource.setAdInfo(new AdInfo2());
        SplashAdView view = new SplashAdView();
        view.loadAd(params(activity, dataSource), callback());
        assertTrue(results.isEmpty());
        assertNotNull(view.splashContainer);
        assertTrue(view.splashContainer.getChildAt(0) instanceof EmptyView);

        view.applyHandler(new SplashAdSender(new Bridge() {
            @Override
            public <T> T call(int methodId, ValueSet args, Class<T> callType) {
                sent.add(methodId);
                return null;
            }

            @Override
            public ValueSet values() {
                return null;
            }
        }));
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.addView(view.splashContainer);

        assertEquals(1, sent.size());
        assertEquals(111101, (int) sent.get(0));
        assertEquals(0, view.splashContainer.getChildCount());
        assertTrue(view.isWaitingToShow.get());
        assertTrue(view.showTimestamp > 0L);
    }
}
