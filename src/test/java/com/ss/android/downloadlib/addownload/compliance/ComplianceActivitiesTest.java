package com.ss.android.downloadlib.addownload.compliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;

import com.bytedance.gromore.R;
import com.ss.android.download.api.config.AppInfoConfig;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.addownload.manage.AdInfo2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComplianceActivitiesTest {
    private Activity host;

    @Before
    public void setUp() {
        DownloadConfigs.setContext(RuntimeEnvironment.getApplication());
        DownloadConfigs.setAppInfoConfig(new AppInfoConfig());
        // A running host activity is needed to start the screens. Robolectric records each start
        // as an intent instead of opening the screen.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Saves into the shared store, which outlives a single test, so every test uses its own ad and
     * download ids. The screens are started with the download id, and that id must find this
     * entry.
     */
    private AdInfo2 saveModel(long adId, long downloadId, String policyUrl) {
        AdInfo2 info = new AdInfo2();
        info.adId = adId;
        info.downloadId = downloadId;
        info.url = policyUrl;
        DialogModelStore.getInstance().saveAdInfo(info);
        return info;
    }

    @Test
    public void thePrivacyScreenLoadsTheAppsPolicyPage() {
        saveModel(11L, 101L, "https://example.com/privacy");
        AppPrivacyPolicyActivity.start(host, 101L);
        Intent intent = shadowOf(host).getNextStartedActivity();

        AppPrivacyPolicyActivity activity = Robolectric.buildActivity(AppPrivacyPolicyActivity.class, intent).setup().get();

        assertFalse(activity.isFinishing());
        WebView webView = activity.findViewById(R.id.privacy_webview);
        assertEquals("https://example.com/privacy", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void thePrivacyScreenClosesWithoutAModel() {
        // Nothing was saved under 999, so the screen has no model and finishes during setup.
        AppPrivacyPolicyActivity.start(host, 999L);
        Intent intent = shadowOf(host).getNextStartedActivity();

        AppPrivacyPolicyActivity activity = Robolectric.buildActivity(AppPrivacyPolicyActivity.class, intent).setup().get();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void theDetailScreenShowsTheEmptyTextOnlyWhenThereAreNoPermissions() {
        saveModel(12L, 102L, null);
        AdInfo2 withPermissions = saveModel(13L, 103L, null);
        // The permission is added after saving. The test relies on the store keeping this same
        // object, so the screen sees the permission.
        withPermissions.extras.add(new Pair<>("Camera", "takes photos"));

        AppDetailInfoActivity.start(host, 102L);
        // Each start is followed at once by taking its intent, so the two screens cannot get each
        // other's ids.
        AppDetailInfoActivity empty = Robolectric.buildActivity(AppDetailInfoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        AppDetailInfoActivity.start(host, 103L);
        AppDetailInfoActivity listed = Robolectric.buildActivity(AppDetailInfoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        assertFalse(empty.isFinishing());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.permission_list).getVisibility());
        assertEquals(View.VISIBLE, listed.findViewById(R.id.permission_list).getVisibility());
    }

    @Test
    public void theBackButtonClosesTheDetailScreen() {
        saveModel(14L, 104L, null);
        AppDetailInfoActivity.start(host, 104L);
        AppDetailInfoActivity activity = Robolectric.buildActivity(AppDetailInfoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        activity.findViewById(R.id.iv_detail_back).performClick();

        assertTrue(activity.isFinishing());
    }
}
